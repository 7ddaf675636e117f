/*
 * Binds the ratio_layout layout: a LinearLayout root, also exposed as llRatItem, with an ImageView
 * and a TextView found by id. Both inflate overloads end in bind, which throws a
 * NullPointerException naming the first missing id.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

public final class RatioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  /**
   * Same object as the root returned by getRoot, because bind casts the root instead of looking it
   * up.
   */
  @NonNull
  public final LinearLayout llRatItem;

  @NonNull
  public final TextView txtRationame;

  private RatioLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCheck,
      @NonNull LinearLayout llRatItem, @NonNull TextView txtRationame) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.llRatItem = llRatItem;
    this.txtRationame = txtRationame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind gets the inflated root. Attaching happens below only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ratio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here to the error path, with id naming that lookup.
    missingId: {
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      // Casts the root with no id set, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llRatItem = (LinearLayout) rootView;

      id = R.id.txt_rationame;
      TextView txtRationame = ViewBindings.findChildViewById(rootView, id);
      if (txtRationame == null) {
        break missingId;
      }

      return new RatioLayoutBinding((LinearLayout) rootView, imgCheck, llRatItem, txtRationame);
    }
    // Example: if txt_rationame is absent, img_check has already passed, id holds
    // R.id.txt_rationame, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
