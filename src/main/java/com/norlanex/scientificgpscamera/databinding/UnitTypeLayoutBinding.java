/*
 * Inflates the unit type screen layout and exposes its child views as final fields, so callers
 * never look views up by ID themselves. Both inflate overloads end in bind, which finds each
 * required view in a fixed order. It stops at the first ID that is absent, and that ID is then
 * named in a NullPointerException. The root itself must be a LinearLayout, and it is exposed both
 * through getRoot and as llMainUnitType.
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

public final class UnitTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionbarRoundBinding actionbar;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final ImageView imgImperial;

  @NonNull
  public final ImageView imgUnittype;

  @NonNull
  public final LinearLayout llMainUnitType;

  @NonNull
  public final RelativeLayout rlImperial;

  @NonNull
  public final RelativeLayout rlUniType;

  private UnitTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarRoundBinding actionbar, @NonNull RelativeLayout adViewContainer,
      @NonNull ImageView imgImperial, @NonNull ImageView imgUnittype,
      @NonNull LinearLayout llMainUnitType, @NonNull RelativeLayout rlImperial,
      @NonNull RelativeLayout rlUniType) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adViewContainer = adViewContainer;
    this.imgImperial = imgImperial;
    this.imgUnittype = imgUnittype;
    this.llMainUnitType = llMainUnitType;
    this.rlImperial = rlImperial;
    this.rlUniType = rlUniType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than the parent, which bind
    // needs, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.unit_type_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block with id still holding the ID that failed, which is
    // then reported below.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The action bar is an included layout, so its own bind checks its children and can throw
      // before the views that follow are checked.
      ActionbarRoundBinding binding_actionbar = ActionbarRoundBinding.bind(actionbar);

      id = R.id.ad_view_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.img_imperial;
      ImageView imgImperial = ViewBindings.findChildViewById(rootView, id);
      if (imgImperial == null) {
        break missingId;
      }

      id = R.id.img_unittype;
      ImageView imgUnittype = ViewBindings.findChildViewById(rootView, id);
      if (imgUnittype == null) {
        break missingId;
      }

      // No lookup is done here because this field is the root view itself; a root of another type
      // fails this cast with a ClassCastException.
      LinearLayout llMainUnitType = (LinearLayout) rootView;

      id = R.id.rl_imperial;
      RelativeLayout rlImperial = ViewBindings.findChildViewById(rootView, id);
      if (rlImperial == null) {
        break missingId;
      }

      id = R.id.rl_uni_type;
      RelativeLayout rlUniType = ViewBindings.findChildViewById(rootView, id);
      if (rlUniType == null) {
        break missingId;
      }

      return new UnitTypeLayoutBinding((LinearLayout) rootView, binding_actionbar, adViewContainer,
          imgImperial, imgUnittype, llMainUnitType, rlImperial, rlUniType);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message names
    // the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
