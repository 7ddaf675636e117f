/*
 * Binds the stamp layout: a LinearLayout root whose rows are RelativeLayouts, each paired with a
 * TextView, so callers can fill or hide each row through a typed field. The inflate overloads load
 * R.layout.stamp_layout and pass the root to bind. bind runs nineteen id lookups in a fixed order,
 * stops at the first one missing, and throws with that id's resource name. Otherwise it builds an
 * immutable binding holding twenty child references plus the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

public final class StampLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlMainAccuracy;

  @NonNull
  public final RelativeLayout rlMainAzimuth;

  /**
   * Unlike the other rl fields, this is a LinearLayout, and it is the root itself. bind casts
   * rootView into it, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout rlMainDatetime;

  @NonNull
  public final RelativeLayout rlMainElevation;

  @NonNull
  public final RelativeLayout rlMainLatt;

  @NonNull
  public final RelativeLayout rlMainLong;

  @NonNull
  public final RelativeLayout rlMainNote;

  @NonNull
  public final RelativeLayout rlMainPitch;

  @NonNull
  public final RelativeLayout rlMainTime;

  @NonNull
  public final RelativeLayout rlMianDate;

  @NonNull
  public final TextView txtAccuracyval;

  @NonNull
  public final TextView txtAzimuth2;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtElevation;

  @NonNull
  public final TextView txtLatt;

  @NonNull
  public final TextView txtLong;

  @NonNull
  public final TextView txtPitch;

  @NonNull
  public final TextView txtStampNote;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUTM;

  /**
   * Most parameters share a type: ten TextViews, and RelativeLayouts apart from one. The argument
   * order in bind must therefore match this order exactly. A swap would compile and silently put
   * the wrong view in a field.
   */
  private StampLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlMainAccuracy, @NonNull RelativeLayout rlMainAzimuth,
      @NonNull LinearLayout rlMainDatetime, @NonNull RelativeLayout rlMainElevation,
      @NonNull RelativeLayout rlMainLatt, @NonNull RelativeLayout rlMainLong,
      @NonNull RelativeLayout rlMainNote, @NonNull RelativeLayout rlMainPitch,
      @NonNull RelativeLayout rlMainTime, @NonNull RelativeLayout rlMianDate,
      @NonNull TextView txtAccuracyval, @NonNull TextView txtAzimuth2, @NonNull TextView txtDate,
      @NonNull TextView txtElevation, @NonNull TextView txtLatt, @NonNull TextView txtLong,
      @NonNull TextView txtPitch, @NonNull TextView txtStampNote, @NonNull TextView txtTime,
      @NonNull TextView txtUTM) {
    this.rootView = rootView;
    this.rlMainAccuracy = rlMainAccuracy;
    this.rlMainAzimuth = rlMainAzimuth;
    this.rlMainDatetime = rlMainDatetime;
    this.rlMainElevation = rlMainElevation;
    this.rlMainLatt = rlMainLatt;
    this.rlMainLong = rlMainLong;
    this.rlMainNote = rlMainNote;
    this.rlMainPitch = rlMainPitch;
    this.rlMainTime = rlMainTime;
    this.rlMianDate = rlMianDate;
    this.txtAccuracyval = txtAccuracyval;
    this.txtAzimuth2 = txtAzimuth2;
    this.txtDate = txtDate;
    this.txtElevation = txtElevation;
    this.txtLatt = txtLatt;
    this.txtLong = txtLong;
    this.txtPitch = txtPitch;
    this.txtStampNote = txtStampNote;
    this.txtTime = txtTime;
    this.txtUTM = txtUTM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StampLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StampLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root, which bind needs. The parent is
    // used only for layout params and, when attachToParent is true, must be non-null.
    View root = inflater.inflate(R.layout.stamp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StampLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so on break id names the view that was missing.
    // Later lookups are skipped, so only the first gap in this order is reported.
    missingId: {
      id = R.id.rl_main_accuracy;
      RelativeLayout rlMainAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (rlMainAccuracy == null) {
        break missingId;
      }

      id = R.id.rl_main_azimuth;
      RelativeLayout rlMainAzimuth = ViewBindings.findChildViewById(rootView, id);
      if (rlMainAzimuth == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only
      // descendants. A root of any other type throws ClassCastException here.
      LinearLayout rlMainDatetime = (LinearLayout) rootView;

      id = R.id.rl_main_elevation;
      RelativeLayout rlMainElevation = ViewBindings.findChildViewById(rootView, id);
      if (rlMainElevation == null) {
        break missingId;
      }

      id = R.id.rl_main_latt;
      RelativeLayout rlMainLatt = ViewBindings.findChildViewById(rootView, id);
      if (rlMainLatt == null) {
        break missingId;
      }

      id = R.id.rl_main_long;
      RelativeLayout rlMainLong = ViewBindings.findChildViewById(rootView, id);
      if (rlMainLong == null) {
        break missingId;
      }

      id = R.id.rl_main_note;
      RelativeLayout rlMainNote = ViewBindings.findChildViewById(rootView, id);
      if (rlMainNote == null) {
        break missingId;
      }

      id = R.id.rl_main_pitch;
      RelativeLayout rlMainPitch = ViewBindings.findChildViewById(rootView, id);
      if (rlMainPitch == null) {
        break missingId;
      }

      id = R.id.rl_main_time;
      RelativeLayout rlMainTime = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTime == null) {
        break missingId;
      }

      // The lookup uses the id exactly as rl_mian_date. The layout entry must carry that same name
      // for R.id.rl_mian_date to exist.
      id = R.id.rl_mian_date;
      RelativeLayout rlMianDate = ViewBindings.findChildViewById(rootView, id);
      if (rlMianDate == null) {
        break missingId;
      }

      id = R.id.txt_accuracyval;
      // findChildViewById returns the type the caller asks for. A view that has this id but is not
      // a TextView therefore fails with ClassCastException at this assignment, not with the
      // missing-view exception.
      TextView txtAccuracyval = ViewBindings.findChildViewById(rootView, id);
      if (txtAccuracyval == null) {
        break missingId;
      }

      id = R.id.txt_azimuth2;
      TextView txtAzimuth2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAzimuth2 == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_elevation;
      TextView txtElevation = ViewBindings.findChildViewById(rootView, id);
      if (txtElevation == null) {
        break missingId;
      }

      id = R.id.txt_latt;
      TextView txtLatt = ViewBindings.findChildViewById(rootView, id);
      if (txtLatt == null) {
        break missingId;
      }

      id = R.id.txt_long;
      TextView txtLong = ViewBindings.findChildViewById(rootView, id);
      if (txtLong == null) {
        break missingId;
      }

      id = R.id.txt_pitch;
      TextView txtPitch = ViewBindings.findChildViewById(rootView, id);
      if (txtPitch == null) {
        break missingId;
      }

      id = R.id.txt_stamp_note;
      TextView txtStampNote = ViewBindings.findChildViewById(rootView, id);
      if (txtStampNote == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // txt_UTM is searched last. A layout lacking only this view runs all eighteen earlier
      // lookups before failing with ":id/txt_UTM".
      id = R.id.txt_UTM;
      TextView txtUTM = ViewBindings.findChildViewById(rootView, id);
      if (txtUTM == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one. rlMainDatetime is passed
      // separately, although it is the same object as the cast root.
      return new StampLayoutBinding((LinearLayout) rootView, rlMainAccuracy, rlMainAzimuth,
          rlMainDatetime, rlMainElevation, rlMainLatt, rlMainLong, rlMainNote, rlMainPitch,
          rlMainTime, rlMianDate, txtAccuracyval, txtAzimuth2, txtDate, txtElevation, txtLatt,
          txtLong, txtPitch, txtStampNote, txtTime, txtUTM);
    }
    // getResourceName turns the int left in id into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
