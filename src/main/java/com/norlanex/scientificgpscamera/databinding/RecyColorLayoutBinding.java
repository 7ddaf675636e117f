/*
 * Binds one colour-swatch row: a RelativeLayout root holding two CircleImageViews. The inflate
 * overloads load R.layout.recy_color_layout and pass the result to bind. bind finds img_color,
 * then img_sel_img, and either builds the immutable binding or throws with the resource name of
 * the first id not found.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.HelperClass.CircleImageView;
import com.norlanex.scientificgpscamera.R;

public final class RecyColorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgColor;

  @NonNull
  public final CircleImageView imgSelImg;

  /**
   * Refers to the root itself. It is filled by casting rootView, so it is identical to what
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout llItemMain;

  private RecyColorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgColor, @NonNull CircleImageView imgSelImg,
      @NonNull RelativeLayout llItemMain) {
    this.rootView = rootView;
    this.imgColor = imgColor;
    this.imgSelImg = imgSelImg;
    this.llItemMain = llItemMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the swatch root rather than the parent. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.recy_color_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyColorLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a break leaves id naming the failed view. If img_color
    // is present but img_sel_img is absent, the message ends with ":id/img_sel_img".
    missingId: {
      id = R.id.img_color;
      CircleImageView imgColor = ViewBindings.findChildViewById(rootView, id);
      if (imgColor == null) {
        break missingId;
      }

      id = R.id.img_sel_img;
      CircleImageView imgSelImg = ViewBindings.findChildViewById(rootView, id);
      if (imgSelImg == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which looks only at descendants, so it is
      // cast directly. A non-RelativeLayout root fails here with ClassCastException.
      RelativeLayout llItemMain = (RelativeLayout) rootView;

      return new RecyColorLayoutBinding((RelativeLayout) rootView, imgColor, imgSelImg, llItemMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
