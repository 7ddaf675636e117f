/*
 * Callback fired when the share dialog button is pressed.
 */
package com.pelvovio.os_notifications.interfaces;

public interface ShareDialogBtnClickListener {
    void onShareBtnClicked();
}
