/*
 * Binds the color picker screen: a LinearLayout root holding an ad container, a ColorPanelView and
 * a ColorPickerView from the imported colorpicker library, an included bar bound through
 * ActionbarRoundBinding, a RecyclerView and two TextViews. bind looks up each child in order and
 * wraps the included bar's view in its own binding object. It then either constructs this binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.jaredrummler.android.colorpicker.ColorPickerView;

public final class ColorPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final ColorPanelView cpvSelTextColor;

  @NonNull
  public final ColorPickerView cpvTextColors;

  /**
   * Holds a nested binding rather than a raw View, so callers reach the included bar's widgets
   * through that binding's own fields.
   */
  @NonNull
  public final ActionbarRoundBinding included;

  /**
   * Always the same object that getRoot returns, because bind takes it from rootView instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout llMainColorpicker;

  @NonNull
  public final RecyclerView rcyColor;

  @NonNull
  public final TextView txtColor;

  @NonNull
  public final TextView txtColorHex;

  private ColorPickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull ColorPanelView cpvSelTextColor,
      @NonNull ColorPickerView cpvTextColors, @NonNull ActionbarRoundBinding included,
      @NonNull LinearLayout llMainColorpicker, @NonNull RecyclerView rcyColor,
      @NonNull TextView txtColor, @NonNull TextView txtColorHex) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.cpvSelTextColor = cpvSelTextColor;
    this.cpvTextColors = cpvTextColors;
    this.included = included;
    this.llMainColorpicker = llMainColorpicker;
    this.rcyColor = rcyColor;
    this.txtColor = txtColor;
    this.txtColorHex = txtColorHex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned root is the inflated LinearLayout rather
    // than parent, which the casts in bind depend on.
    View root = inflater.inflate(R.layout.color_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.cpv_sel_text_color;
      ColorPanelView cpvSelTextColor = ViewBindings.findChildViewById(rootView, id);
      if (cpvSelTextColor == null) {
        break missingId;
      }

      id = R.id.cpv_text_colors;
      ColorPickerView cpvTextColors = ViewBindings.findChildViewById(rootView, id);
      if (cpvTextColors == null) {
        break missingId;
      }

      id = R.id.included;
      // The included bar is found as a plain View and then handed to ActionbarRoundBinding.bind.
      // That nested bind runs only after the three earlier lookups succeed, and any exception it
      // raises propagates, since nothing here catches it.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      ActionbarRoundBinding binding_included = ActionbarRoundBinding.bind(included);

      // No lookup or null check is needed because the root itself fills this role and cannot be
      // missing; id keeps R.id.included until the next lookup.
      LinearLayout llMainColorpicker = (LinearLayout) rootView;

      id = R.id.rcy_color;
      RecyclerView rcyColor = ViewBindings.findChildViewById(rootView, id);
      if (rcyColor == null) {
        break missingId;
      }

      id = R.id.txt_color;
      TextView txtColor = ViewBindings.findChildViewById(rootView, id);
      if (txtColor == null) {
        break missingId;
      }

      id = R.id.txt_color_hex;
      TextView txtColorHex = ViewBindings.findChildViewById(rootView, id);
      if (txtColorHex == null) {
        break missingId;
      }

      return new ColorPickerLayoutBinding((LinearLayout) rootView, adViewContainer, cpvSelTextColor,
          cpvTextColors, binding_included, llMainColorpicker, rcyColor, txtColor, txtColorHex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
