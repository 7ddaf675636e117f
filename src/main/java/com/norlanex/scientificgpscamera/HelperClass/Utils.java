/*
 * Builds and shows the five-star rate dialog for an Activity. Each star's listener writes the
 * chosen count into a one-slot array, and the shared rate-now handler reads that array later; the
 * array is the only state the listeners share. The dialog is created before any handler that
 * dismisses it, and it is shown last, after every listener and the title are set.
 */
package com.norlanex.scientificgpscamera.HelperClass;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.norlanex.scientificgpscamera.R;
import com.norlanex.scientificgpscamera.databinding.RateLayoutBinding;

public class Utils {

    /**
     * Rate dialog: tapping a star selects it and those before it. Rate now with 4 or 5 stars opens
     * the store page; a lower rating only closes the dialog. Rate now does nothing until a star is
     * tapped.
     */
    public static void showRateDialog(Activity activity) {
        RateLayoutBinding binding = RateLayoutBinding.inflate(activity.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomAlertDialogThankYou)
                .setView(binding.getRoot()).create();
        ImageView[] stars = {binding.imgStar1, binding.imgStar2, binding.imgStar3, binding.imgStar4, binding.imgStar5};
        // A one-element array is needed because a lambda can only capture effectively final
        // locals, yet the rating must change. A value of 0 means no star has been tapped yet.
        int[] rating = {0};
        for (int i = 0; i < stars.length; i++) {
            // Copies i + 1 on each pass, because the loop variable itself cannot be captured. Star
            // index 2 gets count 3.
            int count = i + 1;
            stars[i].setOnClickListener(v -> {
                rating[0] = count;
                binding.rlHand.setVisibility(View.GONE);
                for (int j = 0; j < stars.length; j++) {
                    // Stars below count are selected and the rest are cleared. Tapping star 3
                    // after star 5 leaves indices 0 to 2 selected and 3 to 4 cleared.
                    stars[j].setSelected(j < count);
                }
            });
        }
        View.OnClickListener rateNow = v -> {
            if (rating[0] == 0) {
                return;
            }
            if (rating[0] >= 4) {
                String id = activity.getPackageName();
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
                }
            }
            dialog.dismiss();
        };
        binding.llRateNow.setOnClickListener(rateNow);
        // The bar's select button shares the rate-now handler, so both buttons behave the same
        // way.
        binding.included.rlSelect.setOnClickListener(rateNow);
        binding.included.rlCancel.setOnClickListener(v -> dialog.dismiss());
        binding.included.txtActionbar.setText(R.string.app_name);
        dialog.show();
    }
}
