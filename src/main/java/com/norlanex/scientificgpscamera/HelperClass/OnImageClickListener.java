/*
 * Receives a tapped row's position; RatioAdapter passes the newly ticked ratio index.
 */
package com.norlanex.scientificgpscamera.HelperClass;

public interface OnImageClickListener {
    void onImageClick(int position);
}
