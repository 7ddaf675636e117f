/*
 * Holds typed references to the views of the activity_stamp_preview layout, so callers reach them
 * through fields instead of repeated id lookups. Either inflate overload builds the layout tree
 * and hands its root to bind. bind looks up each required id beneath that root, wraps the
 * rl_actionbar subtree in its own ActionBarLayoutBinding, and passes the results to the private
 * constructor. A binding is created only when every lookup succeeds; otherwise bind throws first,
 * so a caller never gets a partly filled binding. Fields are final and set once, so the binding
 * stays tied to the tree it was built from.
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

public final class ActivityStampPreviewBinding implements ViewBinding {
  /**
   * The layout's root; the same object is also exposed publicly as rlMain, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final CircleImageView cpvPreSelBgTextColor;

  @NonNull
  public final CircleImageView cpvPreTextColor;

  /**
   * A nested binding rather than a view: bind looks up the view with id rl_actionbar and hands it
   * to ActionBarLayoutBinding.bind, so that subtree's children are reached through this object.
   */
  @NonNull
  public final ActionBarLayoutBinding rlActionbar;

  @NonNull
  public final RelativeLayout rlBackColorPicker;

  /**
   * Not looked up by id: bind casts the root itself, so rlMain and getRoot() refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlPreviewStampBgColor;

  @NonNull
  public final RelativeLayout rlStampPre;

  @NonNull
  public final RelativeLayout rlTextColorPicker;

  @NonNull
  public final RelativeLayout rlTextSize;

  @NonNull
  public final RelativeLayout rlTextStyle;

  @NonNull
  public final TextView txAccu;

  @NonNull
  public final TextView txAzimuth;

  @NonNull
  public final TextView txDate;

  @NonNull
  public final TextView txElevation;

  @NonNull
  public final TextView txLatt;

  @NonNull
  public final TextView txLong;

  @NonNull
  public final TextView txNote;

  @NonNull
  public final TextView txPitch;

  @NonNull
  public final TextView txTime;

  @NonNull
  public final TextView txUtm;

  @NonNull
  public final TextView txtPreviewTextstyle;

  @NonNull
  public final TextView txtPreviewTxtsize;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores references and performs no checks of its own.
   */
  private ActivityStampPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull CircleImageView cpvPreSelBgTextColor,
      @NonNull CircleImageView cpvPreTextColor, @NonNull ActionBarLayoutBinding rlActionbar,
      @NonNull RelativeLayout rlBackColorPicker, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlPreviewStampBgColor, @NonNull RelativeLayout rlStampPre,
      @NonNull RelativeLayout rlTextColorPicker, @NonNull RelativeLayout rlTextSize,
      @NonNull RelativeLayout rlTextStyle, @NonNull TextView txAccu, @NonNull TextView txAzimuth,
      @NonNull TextView txDate, @NonNull TextView txElevation, @NonNull TextView txLatt,
      @NonNull TextView txLong, @NonNull TextView txNote, @NonNull TextView txPitch,
      @NonNull TextView txTime, @NonNull TextView txUtm, @NonNull TextView txtPreviewTextstyle,
      @NonNull TextView txtPreviewTxtsize, @NonNull View view, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.cpvPreSelBgTextColor = cpvPreSelBgTextColor;
    this.cpvPreTextColor = cpvPreTextColor;
    this.rlActionbar = rlActionbar;
    this.rlBackColorPicker = rlBackColorPicker;
    this.rlMain = rlMain;
    this.rlPreviewStampBgColor = rlPreviewStampBgColor;
    this.rlStampPre = rlStampPre;
    this.rlTextColorPicker = rlTextColorPicker;
    this.rlTextSize = rlTextSize;
    this.rlTextStyle = rlTextStyle;
    this.txAccu = txAccu;
    this.txAzimuth = txAzimuth;
    this.txDate = txDate;
    this.txElevation = txElevation;
    this.txLatt = txLatt;
    this.txLong = txLong;
    this.txNote = txNote;
    this.txPitch = txPitch;
    this.txTime = txTime;
    this.txUtm = txUtm;
    this.txtPreviewTextstyle = txtPreviewTextstyle;
    this.txtPreviewTxtsize = txtPreviewTxtsize;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is left detached.
   */
  @NonNull
  public static ActivityStampPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStampPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachRoot false: a given parent lets the root's layout attributes
    // become LayoutParams, while attaching is left to the explicit addView below. When
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_stamp_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree that holds every id checked below and has a RelativeLayout
   * root; nothing is created, only found.
   */
  @NonNull
  public static ActivityStampPreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so when a break leaves the labeled block, id still
    // holds the first missing view's id. Lookups run in the order shown: if tx_date and tx_note
    // were both absent, the error would name tx_date and tx_note would never be searched.
    missingId: {
      id = R.id.ad_view_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.cpv_pre_sel_bg_text_color;
      CircleImageView cpvPreSelBgTextColor = ViewBindings.findChildViewById(rootView, id);
      if (cpvPreSelBgTextColor == null) {
        break missingId;
      }

      id = R.id.cpv_pre_text_color;
      CircleImageView cpvPreTextColor = ViewBindings.findChildViewById(rootView, id);
      if (cpvPreTextColor == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      // Fetched as a plain View and checked for null before ActionBarLayoutBinding.bind builds the
      // nested binding from that subtree.
      View rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_rlActionbar = ActionBarLayoutBinding.bind(rlActionbar);

      id = R.id.rl_back_color_picker;
      RelativeLayout rlBackColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (rlBackColorPicker == null) {
        break missingId;
      }

      // No lookup for rl_main: the root itself is used, so this cast throws ClassCastException
      // when the root is not a RelativeLayout, unless an earlier view was already missing.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_preview_stamp_bg_color;
      RelativeLayout rlPreviewStampBgColor = ViewBindings.findChildViewById(rootView, id);
      if (rlPreviewStampBgColor == null) {
        break missingId;
      }

      id = R.id.rl_stamp_pre;
      RelativeLayout rlStampPre = ViewBindings.findChildViewById(rootView, id);
      if (rlStampPre == null) {
        break missingId;
      }

      id = R.id.rl_text_color_picker;
      RelativeLayout rlTextColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (rlTextColorPicker == null) {
        break missingId;
      }

      id = R.id.rl_text_size;
      RelativeLayout rlTextSize = ViewBindings.findChildViewById(rootView, id);
      if (rlTextSize == null) {
        break missingId;
      }

      id = R.id.rl_text_style;
      RelativeLayout rlTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlTextStyle == null) {
        break missingId;
      }

      id = R.id.tx_accu;
      TextView txAccu = ViewBindings.findChildViewById(rootView, id);
      if (txAccu == null) {
        break missingId;
      }

      id = R.id.tx_azimuth;
      TextView txAzimuth = ViewBindings.findChildViewById(rootView, id);
      if (txAzimuth == null) {
        break missingId;
      }

      id = R.id.tx_date;
      TextView txDate = ViewBindings.findChildViewById(rootView, id);
      if (txDate == null) {
        break missingId;
      }

      id = R.id.tx_elevation;
      TextView txElevation = ViewBindings.findChildViewById(rootView, id);
      if (txElevation == null) {
        break missingId;
      }

      id = R.id.tx_latt;
      TextView txLatt = ViewBindings.findChildViewById(rootView, id);
      if (txLatt == null) {
        break missingId;
      }

      id = R.id.tx_long;
      TextView txLong = ViewBindings.findChildViewById(rootView, id);
      if (txLong == null) {
        break missingId;
      }

      id = R.id.tx_note;
      TextView txNote = ViewBindings.findChildViewById(rootView, id);
      if (txNote == null) {
        break missingId;
      }

      id = R.id.tx_pitch;
      TextView txPitch = ViewBindings.findChildViewById(rootView, id);
      if (txPitch == null) {
        break missingId;
      }

      id = R.id.tx_time;
      TextView txTime = ViewBindings.findChildViewById(rootView, id);
      if (txTime == null) {
        break missingId;
      }

      id = R.id.tx_utm;
      TextView txUtm = ViewBindings.findChildViewById(rootView, id);
      if (txUtm == null) {
        break missingId;
      }

      id = R.id.txt_preview_textstyle;
      TextView txtPreviewTextstyle = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviewTextstyle == null) {
        break missingId;
      }

      id = R.id.txt_preview_txtsize;
      TextView txtPreviewTxtsize = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviewTxtsize == null) {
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

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root cast here repeats the one
      // used for rlMain.
      return new ActivityStampPreviewBinding((RelativeLayout) rootView, adViewContainer,
          cpvPreSelBgTextColor, cpvPreTextColor, binding_rlActionbar, rlBackColorPicker, rlMain,
          rlPreviewStampBgColor, rlStampPre, rlTextColorPicker, rlTextSize, rlTextStyle, txAccu,
          txAzimuth, txDate, txElevation, txLatt, txLong, txNote, txPitch, txTime, txUtm,
          txtPreviewTextstyle, txtPreviewTxtsize, view, view1, view2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // with a name such as one ending in id/tx_date rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
