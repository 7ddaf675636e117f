/*
 * Binds one text-size row: a RelativeLayout root carrying a CircleImageView and a TextView. The
 * inflate overloads load R.layout.rcy_textsize_layout and hand the root to bind. bind looks both
 * children up by id and builds the immutable binding, or throws naming the first id it could not
 * find.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.HelperClass.CircleImageView;
import com.norlanex.scientificgpscamera.R;

public final class RcyTextsizeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgSelectBg;

  /**
   * The same object as rootView, because bind assigns it by a cast rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlSizeMain;

  @NonNull
  public final TextView txtSize;

  private RcyTextsizeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgSelectBg, @NonNull RelativeLayout rlSizeMain,
      @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.imgSelectBg = imgSelectBg;
    this.rlSizeMain = rlSizeMain;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcyTextsizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcyTextsizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated row itself, not the parent, reaches bind. If
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.rcy_textsize_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcyTextsizeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only img_select_bg and txt_size are searched, in that order. If both are missing, the
    // message names img_select_bg, because the block exits at the first null.
    missingId: {
      id = R.id.img_select_bg;
      CircleImageView imgSelectBg = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectBg == null) {
        break missingId;
      }

      RelativeLayout rlSizeMain = (RelativeLayout) rootView;

      id = R.id.txt_size;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      return new RcyTextsizeLayoutBinding((RelativeLayout) rootView, imgSelectBg, rlSizeMain,
          txtSize);
    }
    // getResourceName turns the int id left from the failed lookup into its package:id/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
