/*
 * Callback fired when the rate dialog button is pressed.
 */
package com.pelvovio.os_notifications.interfaces;

public interface RateDialogBtnClickListener {
    void onRateBtnClicked();
}
