/*
 * Holds typed references to the views of azimuth_angle_layout, whose root is a LinearLayout.
 * inflate creates the tree and hands the root to bind. bind first resolves the actionbar subtree
 * into a nested ActionbarRoundBinding, then looks up the remaining child ids in order. It calls
 * the private constructor only if all are found; a missing view ends bind with an exception naming
 * its id, so no partial binding is returned.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

public final class AzimuthAngleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view: bind finds the view with id actionbar and passes it to
   * ActionbarRoundBinding.bind.
   */
  @NonNull
  public final ActionbarRoundBinding actionbar;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final ImageView imgDd;

  @NonNull
  public final ImageView imgDegree;

  @NonNull
  public final ImageView imgDirection;

  @NonNull
  public final RelativeLayout rlDd;

  @NonNull
  public final RelativeLayout rlDegree;

  @NonNull
  public final RelativeLayout rlDirection;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private AzimuthAngleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarRoundBinding actionbar, @NonNull RelativeLayout adViewContainer,
      @NonNull ImageView imgDd, @NonNull ImageView imgDegree, @NonNull ImageView imgDirection,
      @NonNull RelativeLayout rlDd, @NonNull RelativeLayout rlDegree,
      @NonNull RelativeLayout rlDirection, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adViewContainer = adViewContainer;
    this.imgDd = imgDd;
    this.imgDegree = imgDegree;
    this.imgDirection = imgDirection;
    this.rlDd = rlDd;
    this.rlDegree = rlDegree;
    this.rlDirection = rlDirection;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AzimuthAngleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AzimuthAngleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done explicitly below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.azimuth_angle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AzimuthAngleLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // actionbar is checked first, so its nested bind runs before any other lookup. If img_dd were
    // the only missing view, the nested binding would already have been built when the break at
    // img_dd leaves id set to that view and the error is thrown.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      ActionbarRoundBinding binding_actionbar = ActionbarRoundBinding.bind(actionbar);

      id = R.id.ad_view_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.img_dd;
      ImageView imgDd = ViewBindings.findChildViewById(rootView, id);
      if (imgDd == null) {
        break missingId;
      }

      id = R.id.img_degree;
      ImageView imgDegree = ViewBindings.findChildViewById(rootView, id);
      if (imgDegree == null) {
        break missingId;
      }

      id = R.id.img_direction;
      ImageView imgDirection = ViewBindings.findChildViewById(rootView, id);
      if (imgDirection == null) {
        break missingId;
      }

      id = R.id.rl_dd;
      RelativeLayout rlDd = ViewBindings.findChildViewById(rootView, id);
      if (rlDd == null) {
        break missingId;
      }

      id = R.id.rl_degree;
      RelativeLayout rlDegree = ViewBindings.findChildViewById(rootView, id);
      if (rlDegree == null) {
        break missingId;
      }

      id = R.id.rl_direction;
      RelativeLayout rlDirection = ViewBindings.findChildViewById(rootView, id);
      if (rlDirection == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // throws ClassCastException only when every child was found.
      return new AzimuthAngleLayoutBinding((LinearLayout) rootView, binding_actionbar,
          adViewContainer, imgDd, imgDegree, imgDirection, rlDd, rlDegree, rlDirection, view, view1);
    }
    // Converts the stored id to its resource name, so the message names the first missing view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
