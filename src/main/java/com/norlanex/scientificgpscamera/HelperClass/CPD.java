/*
 * Shows and hides one shared, non-cancelable progress dialog built from the custom_progress
 * layout. Each ShowDialog builds a new dialog and overwrites the static alertDialog, so
 * DismissDialog reaches only the latest one. DismissDialog does nothing when no dialog exists or
 * it is already hidden.
 */
package com.norlanex.scientificgpscamera.HelperClass;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.norlanex.scientificgpscamera.R;

public class CPD {
    static AlertDialog.Builder builder;
    public static AlertDialog alertDialog;

    public static void ShowDialog(Activity activity) {
        builder = new AlertDialog.Builder(activity);
        // The content view serves only as the parent for layout params; with attachToRoot false,
        // nothing is added to the activity.
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.custom_progress, viewGroup, false);
        builder.setView(dialogView);
        builder.setCancelable(false);

        alertDialog = builder.create();
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    public static void DismissDialog() {
        if (alertDialog != null)
            if (alertDialog.isShowing())
                alertDialog.dismiss();
    }
}
