/*
 * Holds typed references to the views of the lattitud_setting layout: a LinearLayout root, an ad
 * container, a nested ActionbarRoundBinding, nine RelativeLayout rows and nine Switch controls.
 * Callers can inflate the layout with either inflate overload, and both end in bind. They can also
 * call bind directly on a view tree that already exists. bind resolves each required view by id in
 * a fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names the missing id. Otherwise it builds an instance whose final fields stay fixed afterwards.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

public final class LattitudSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final ActionbarRoundBinding included;

  @NonNull
  public final LinearLayout kevin;

  @NonNull
  public final RelativeLayout rlAccuracy;

  @NonNull
  public final RelativeLayout rlAzimuth;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlElevation;

  @NonNull
  public final RelativeLayout rlLattitude;

  @NonNull
  public final RelativeLayout rlLongitude;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlPitch;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final Switch switchAccu;

  @NonNull
  public final Switch switchAzzi;

  @NonNull
  public final Switch switchDate;

  @NonNull
  public final Switch switchElev;

  @NonNull
  public final Switch switchLatt;

  @NonNull
  public final Switch switchLong;

  @NonNull
  public final Switch switchNote;

  @NonNull
  public final Switch switchPich;

  @NonNull
  public final Switch switchTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private LattitudSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull ActionbarRoundBinding included,
      @NonNull LinearLayout kevin, @NonNull RelativeLayout rlAccuracy,
      @NonNull RelativeLayout rlAzimuth, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlElevation, @NonNull RelativeLayout rlLattitude,
      @NonNull RelativeLayout rlLongitude, @NonNull RelativeLayout rlNote,
      @NonNull RelativeLayout rlPitch, @NonNull RelativeLayout rlTime, @NonNull Switch switchAccu,
      @NonNull Switch switchAzzi, @NonNull Switch switchDate, @NonNull Switch switchElev,
      @NonNull Switch switchLatt, @NonNull Switch switchLong, @NonNull Switch switchNote,
      @NonNull Switch switchPich, @NonNull Switch switchTime) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.included = included;
    this.kevin = kevin;
    this.rlAccuracy = rlAccuracy;
    this.rlAzimuth = rlAzimuth;
    this.rlDate = rlDate;
    this.rlElevation = rlElevation;
    this.rlLattitude = rlLattitude;
    this.rlLongitude = rlLongitude;
    this.rlNote = rlNote;
    this.rlPitch = rlPitch;
    this.rlTime = rlTime;
    this.switchAccu = switchAccu;
    this.switchAzzi = switchAzzi;
    this.switchDate = switchDate;
    this.switchElev = switchElev;
    this.switchLatt = switchLatt;
    this.switchLong = switchLong;
    this.switchNote = switchNote;
    this.switchPich = switchPich;
    this.switchTime = switchTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout object that is held in kevin.
    return rootView;
  }

  @NonNull
  public static LattitudSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LattitudSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. attachToRoot
    // stays false so that bind always receives the inflated root rather than the parent, and the
    // add below happens only when the caller asks for it.
    View root = inflater.inflate(R.layout.lattitud_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LattitudSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, while a full pass
    // returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.ad_view_container;
      // Example: if ad_view_container is absent, id still holds R.id.ad_view_container at the
      // break, and the thrown message names that resource.
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Reached only after the null check above, so ActionbarRoundBinding.bind never receives null
      // here.
      ActionbarRoundBinding binding_included = ActionbarRoundBinding.bind(included);

      // No id is set for this step, and if rootView is not a LinearLayout the cast throws
      // ClassCastException rather than the missing-view error.
      LinearLayout kevin = (LinearLayout) rootView;

      // The remaining lookups run in declaration order, so when several views are missing only the
      // first one in this sequence is reported.
      id = R.id.rl_accuracy;
      RelativeLayout rlAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (rlAccuracy == null) {
        break missingId;
      }

      id = R.id.rl_azimuth;
      RelativeLayout rlAzimuth = ViewBindings.findChildViewById(rootView, id);
      if (rlAzimuth == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_elevation;
      RelativeLayout rlElevation = ViewBindings.findChildViewById(rootView, id);
      if (rlElevation == null) {
        break missingId;
      }

      id = R.id.rl_lattitude;
      RelativeLayout rlLattitude = ViewBindings.findChildViewById(rootView, id);
      if (rlLattitude == null) {
        break missingId;
      }

      id = R.id.rl_longitude;
      RelativeLayout rlLongitude = ViewBindings.findChildViewById(rootView, id);
      if (rlLongitude == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = ViewBindings.findChildViewById(rootView, id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_pitch;
      RelativeLayout rlPitch = ViewBindings.findChildViewById(rootView, id);
      if (rlPitch == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.switch_accu;
      Switch switchAccu = ViewBindings.findChildViewById(rootView, id);
      if (switchAccu == null) {
        break missingId;
      }

      id = R.id.switch_azzi;
      Switch switchAzzi = ViewBindings.findChildViewById(rootView, id);
      if (switchAzzi == null) {
        break missingId;
      }

      id = R.id.switch_date;
      Switch switchDate = ViewBindings.findChildViewById(rootView, id);
      if (switchDate == null) {
        break missingId;
      }

      id = R.id.switch_elev;
      Switch switchElev = ViewBindings.findChildViewById(rootView, id);
      if (switchElev == null) {
        break missingId;
      }

      id = R.id.switch_latt;
      Switch switchLatt = ViewBindings.findChildViewById(rootView, id);
      if (switchLatt == null) {
        break missingId;
      }

      id = R.id.switch_long;
      Switch switchLong = ViewBindings.findChildViewById(rootView, id);
      if (switchLong == null) {
        break missingId;
      }

      id = R.id.switch_note;
      Switch switchNote = ViewBindings.findChildViewById(rootView, id);
      if (switchNote == null) {
        break missingId;
      }

      id = R.id.switch_pich;
      Switch switchPich = ViewBindings.findChildViewById(rootView, id);
      if (switchPich == null) {
        break missingId;
      }

      id = R.id.switch_time;
      Switch switchTime = ViewBindings.findChildViewById(rootView, id);
      if (switchTime == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so it and kevin end up as the same
      // object.
      return new LattitudSettingBinding((LinearLayout) rootView, adViewContainer, binding_included,
          kevin, rlAccuracy, rlAzimuth, rlDate, rlElevation, rlLattitude, rlLongitude, rlNote,
          rlPitch, rlTime, switchAccu, switchAzzi, switchDate, switchElev, switchLatt, switchLong,
          switchNote, switchPich, switchTime);
    }
    // Turns the numeric id of the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
