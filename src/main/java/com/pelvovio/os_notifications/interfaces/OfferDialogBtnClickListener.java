/*
 * Callback fired when the offer dialog button is pressed.
 */
package com.pelvovio.os_notifications.interfaces;

public interface OfferDialogBtnClickListener {
    void onOfferBtnClicked();
}
