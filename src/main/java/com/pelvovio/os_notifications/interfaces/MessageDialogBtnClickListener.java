/*
 * Callback fired when the message dialog button is pressed.
 */
package com.pelvovio.os_notifications.interfaces;

public interface MessageDialogBtnClickListener {
    void onMessageBtnClicked();
}
