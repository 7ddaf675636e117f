/* Stand-in for the User Messaging Platform (consent SDK, not served here): the consent update never fails, so none is made. */
package com.google.android.ump;

public class FormError {
    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
