/*
 * Callback for a link dialog button, which receives the link string.
 */
package com.pelvovio.os_notifications.interfaces;

public interface LinkDialogBtnClickListener {
    void onLinkBtnClicked(String link);
}
