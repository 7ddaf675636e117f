/*
 * Ties the date/time format sheet's views to typed fields: a nested round action bar, an ad
 * container, the recent-formats list, the live preview text, the recent-list title and sixteen
 * spinners. inflate builds the tree and passes it to bind. bind first resolves the included bar
 * into its own binding, then looks up each remaining id in a fixed order and stops at the first
 * one missing. A missing view inside the bar makes the nested bind throw, so that error names the
 * bar's inner id rather than R.id.actionbar. The root doubles as rlMainDatetime.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

/**
 * Binding for the date/time format sheet: sixteen token spinners, the live preview, and the list
 * of recently used formats. The root is rlMainDatetime.
 */
public final class DatetimeCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is a nested binding rather than a view, so the bar's buttons are reached through
   * it, for example actionbar.rlSelect.
   */
  @NonNull
  public final ActionbarRoundBinding actionbar;

  @NonNull
  public final RelativeLayout adViewContainer;

  /**
   * The list of recently used formats.
   */
  @NonNull
  public final RecyclerView rcyDatetime;

  @NonNull
  public final RelativeLayout rlMainDatetime;

  /**
   * Preview text for the format built from the spinners.
   */
  @NonNull
  public final TextView txtLivedatetime;

  @NonNull
  public final TextView txtRecentName;

  /**
   * Vspinner1 to Vspinner16 are looked up in numeric order, so when several are absent the
   * lowest-numbered one is reported.
   */
  @NonNull
  public final Spinner Vspinner1;

  @NonNull
  public final Spinner Vspinner2;

  @NonNull
  public final Spinner Vspinner3;

  @NonNull
  public final Spinner Vspinner4;

  @NonNull
  public final Spinner Vspinner5;

  @NonNull
  public final Spinner Vspinner6;

  @NonNull
  public final Spinner Vspinner7;

  @NonNull
  public final Spinner Vspinner8;

  @NonNull
  public final Spinner Vspinner9;

  @NonNull
  public final Spinner Vspinner10;

  @NonNull
  public final Spinner Vspinner11;

  @NonNull
  public final Spinner Vspinner12;

  @NonNull
  public final Spinner Vspinner13;

  @NonNull
  public final Spinner Vspinner14;

  @NonNull
  public final Spinner Vspinner15;

  @NonNull
  public final Spinner Vspinner16;

  /**
   * rootView and rlMainDatetime are passed as the same object, so getRoot() and rlMainDatetime
   * refer to one view.
   */
  private DatetimeCommonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionbarRoundBinding actionbar, @NonNull RelativeLayout adViewContainer,
      @NonNull RecyclerView rcyDatetime, @NonNull RelativeLayout rlMainDatetime,
      @NonNull TextView txtLivedatetime, @NonNull TextView txtRecentName,
      @NonNull Spinner Vspinner1, @NonNull Spinner Vspinner2, @NonNull Spinner Vspinner3,
      @NonNull Spinner Vspinner4, @NonNull Spinner Vspinner5, @NonNull Spinner Vspinner6,
      @NonNull Spinner Vspinner7, @NonNull Spinner Vspinner8, @NonNull Spinner Vspinner9,
      @NonNull Spinner Vspinner10, @NonNull Spinner Vspinner11, @NonNull Spinner Vspinner12,
      @NonNull Spinner Vspinner13, @NonNull Spinner Vspinner14, @NonNull Spinner Vspinner15,
      @NonNull Spinner Vspinner16) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adViewContainer = adViewContainer;
    this.rcyDatetime = rcyDatetime;
    this.rlMainDatetime = rlMainDatetime;
    this.txtLivedatetime = txtLivedatetime;
    this.txtRecentName = txtRecentName;
    this.Vspinner1 = Vspinner1;
    this.Vspinner2 = Vspinner2;
    this.Vspinner3 = Vspinner3;
    this.Vspinner4 = Vspinner4;
    this.Vspinner5 = Vspinner5;
    this.Vspinner6 = Vspinner6;
    this.Vspinner7 = Vspinner7;
    this.Vspinner8 = Vspinner8;
    this.Vspinner9 = Vspinner9;
    this.Vspinner10 = Vspinner10;
    this.Vspinner11 = Vspinner11;
    this.Vspinner12 = Vspinner12;
    this.Vspinner13 = Vspinner13;
    this.Vspinner14 = Vspinner14;
    this.Vspinner15 = Vspinner15;
    this.Vspinner16 = Vspinner16;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatetimeCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML have nothing to be resolved against
    // until the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatetimeCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent true needs a non-null parent, since the view is then added
    // with addView.
    View root = inflater.inflate(R.layout.datetime_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatetimeCommonLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      id = R.id.actionbar;
      // Found as a plain View because only the nested bind below needs its type. A null here
      // breaks out with id still R.id.actionbar.
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The included bar is bound at once, so its own lookups run before the ones below.
      ActionbarRoundBinding binding_actionbar = ActionbarRoundBinding.bind(actionbar);

      // Reached only after the nested bar bound fully, since a failure there throws out of this
      // method.
      id = R.id.ad_view_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.rcy_datetime;
      RecyclerView rcyDatetime = ViewBindings.findChildViewById(rootView, id);
      if (rcyDatetime == null) {
        break missingId;
      }

      // rlMainDatetime is the root itself, cast rather than found, so it and getRoot() are the same
      // object.
      RelativeLayout rlMainDatetime = (RelativeLayout) rootView;

      // The cast of the root above never touches id, so id moves directly from rcy_datetime to
      // this lookup.
      id = R.id.txt_livedatetime;
      TextView txtLivedatetime = ViewBindings.findChildViewById(rootView, id);
      if (txtLivedatetime == null) {
        break missingId;
      }

      id = R.id.txt_recent_name;
      TextView txtRecentName = ViewBindings.findChildViewById(rootView, id);
      if (txtRecentName == null) {
        break missingId;
      }

      // Each spinner check stops the whole bind. A layout without Vspinner1 yields no binding at
      // all, even if the other fifteen are present.
      id = R.id.Vspinner1;
      Spinner Vspinner1 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner1 == null) {
        break missingId;
      }

      id = R.id.Vspinner2;
      Spinner Vspinner2 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner2 == null) {
        break missingId;
      }

      id = R.id.Vspinner3;
      Spinner Vspinner3 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner3 == null) {
        break missingId;
      }

      id = R.id.Vspinner4;
      Spinner Vspinner4 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner4 == null) {
        break missingId;
      }

      id = R.id.Vspinner5;
      Spinner Vspinner5 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner5 == null) {
        break missingId;
      }

      id = R.id.Vspinner6;
      Spinner Vspinner6 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner6 == null) {
        break missingId;
      }

      id = R.id.Vspinner7;
      Spinner Vspinner7 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner7 == null) {
        break missingId;
      }

      id = R.id.Vspinner8;
      Spinner Vspinner8 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner8 == null) {
        break missingId;
      }

      id = R.id.Vspinner9;
      Spinner Vspinner9 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner9 == null) {
        break missingId;
      }

      id = R.id.Vspinner10;
      Spinner Vspinner10 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner10 == null) {
        break missingId;
      }

      id = R.id.Vspinner11;
      Spinner Vspinner11 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner11 == null) {
        break missingId;
      }

      id = R.id.Vspinner12;
      Spinner Vspinner12 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner12 == null) {
        break missingId;
      }

      id = R.id.Vspinner13;
      Spinner Vspinner13 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner13 == null) {
        break missingId;
      }

      id = R.id.Vspinner14;
      Spinner Vspinner14 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner14 == null) {
        break missingId;
      }

      id = R.id.Vspinner15;
      Spinner Vspinner15 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner15 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means every id was found and the nested bar
      // bound.
      id = R.id.Vspinner16;
      Spinner Vspinner16 = ViewBindings.findChildViewById(rootView, id);
      if (Vspinner16 == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter. It is the same object as
      // rlMainDatetime.
      return new DatetimeCommonLayoutBinding((RelativeLayout) rootView, binding_actionbar,
          adViewContainer, rcyDatetime, rlMainDatetime, txtLivedatetime, txtRecentName, Vspinner1,
          Vspinner2, Vspinner3, Vspinner4, Vspinner5, Vspinner6, Vspinner7, Vspinner8, Vspinner9,
          Vspinner10, Vspinner11, Vspinner12, Vspinner13, Vspinner14, Vspinner15, Vspinner16);
    }
    // Turns the id that broke out into its resource name, for example the entry for Vspinner7 if
    // that spinner was the first missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
