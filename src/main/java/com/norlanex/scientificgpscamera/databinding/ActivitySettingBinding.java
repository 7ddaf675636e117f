/*
 * Exposes typed references to the views of the settings screen layout so callers avoid repeated ID
 * lookups and casts. inflate builds the view tree from R.layout.activity_setting and hands its
 * root to bind. bind locates every required child by ID in a fixed order and fails with a
 * NullPointerException naming the first ID it cannot find. Otherwise it passes all references to
 * the private constructor, and the resulting object keeps them in final fields, with getRoot
 * returning the top-level ConstraintLayout.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The top-level view of the inflated tree. bind casts whatever view it receives to
   * ConstraintLayout, so binding a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The found view is not stored itself; this field receives the binding that
   * ActionBarLayoutBinding.bind builds from it.
   */
  @NonNull
  public final ActionBarLayoutBinding actionbar;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final ImageView imgProGif;

  @NonNull
  public final LinearLayout llProContainer;

  @NonNull
  public final TextView pitchAngle;

  @NonNull
  public final RelativeLayout rlAzimuthAngle;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlGpscordinate;

  @NonNull
  public final RelativeLayout rlMoreapp;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlPitchAngle;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlProImg;

  @NonNull
  public final RelativeLayout rlProPurchase;

  @NonNull
  public final RelativeLayout rlRate;

  /**
   * The same object as rootView: bind takes it from the root instead of looking it up, so
   * getRoot() and this field return one view.
   */
  @NonNull
  public final ConstraintLayout rlSettingMain;

  @NonNull
  public final RelativeLayout rlShareApp;

  @NonNull
  public final RelativeLayout rlTimeselect;

  @NonNull
  public final RelativeLayout rlUnittype;

  @NonNull
  public final RelativeLayout rlValue;

  @NonNull
  public final TextView txtAzimuth;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtNotepreview;

  @NonNull
  public final TextView txtPitchPreview;

  @NonNull
  public final TextView txtPreviewAzimuth;

  @NonNull
  public final TextView txtPreviewDate;

  @NonNull
  public final TextView txtPreviewGpscoordinates;

  @NonNull
  public final TextView txtPreviewTime;

  @NonNull
  public final TextView txtPreviewUnittype;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtUnitType;

  @NonNull
  public final TextView txtUpper;

  @NonNull
  public final TextView txtVersion;

  @NonNull
  public final TextView txtVersionName;

  /**
   * Typed as plain View, so callers that need a subclass must cast it themselves.
   */
  @NonNull
  public final View view;

  /**
   * Only assigns fields. The constructor is private, so every instance comes from bind after all
   * lookups have succeeded, which is what lets every field be non-null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarLayoutBinding actionbar, @NonNull RelativeLayout adViewContainer,
      @NonNull ImageView imgProGif, @NonNull LinearLayout llProContainer,
      @NonNull TextView pitchAngle, @NonNull RelativeLayout rlAzimuthAngle,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlGpscordinate,
      @NonNull RelativeLayout rlMoreapp, @NonNull RelativeLayout rlNote,
      @NonNull RelativeLayout rlPitchAngle, @NonNull RelativeLayout rlPrivacyPolicy,
      @NonNull RelativeLayout rlProImg, @NonNull RelativeLayout rlProPurchase,
      @NonNull RelativeLayout rlRate, @NonNull ConstraintLayout rlSettingMain,
      @NonNull RelativeLayout rlShareApp, @NonNull RelativeLayout rlTimeselect,
      @NonNull RelativeLayout rlUnittype, @NonNull RelativeLayout rlValue,
      @NonNull TextView txtAzimuth, @NonNull TextView txtDate, @NonNull TextView txtNote,
      @NonNull TextView txtNotepreview, @NonNull TextView txtPitchPreview,
      @NonNull TextView txtPreviewAzimuth, @NonNull TextView txtPreviewDate,
      @NonNull TextView txtPreviewGpscoordinates, @NonNull TextView txtPreviewTime,
      @NonNull TextView txtPreviewUnittype, @NonNull TextView txtTime, @NonNull TextView txtUnitType,
      @NonNull TextView txtUpper, @NonNull TextView txtVersion, @NonNull TextView txtVersionName,
      @NonNull View view) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adViewContainer = adViewContainer;
    this.imgProGif = imgProGif;
    this.llProContainer = llProContainer;
    this.pitchAngle = pitchAngle;
    this.rlAzimuthAngle = rlAzimuthAngle;
    this.rlDate = rlDate;
    this.rlGpscordinate = rlGpscordinate;
    this.rlMoreapp = rlMoreapp;
    this.rlNote = rlNote;
    this.rlPitchAngle = rlPitchAngle;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlProImg = rlProImg;
    this.rlProPurchase = rlProPurchase;
    this.rlRate = rlRate;
    this.rlSettingMain = rlSettingMain;
    this.rlShareApp = rlShareApp;
    this.rlTimeselect = rlTimeselect;
    this.rlUnittype = rlUnittype;
    this.rlValue = rlValue;
    this.txtAzimuth = txtAzimuth;
    this.txtDate = txtDate;
    this.txtNote = txtNote;
    this.txtNotepreview = txtNotepreview;
    this.txtPitchPreview = txtPitchPreview;
    this.txtPreviewAzimuth = txtPreviewAzimuth;
    this.txtPreviewDate = txtPreviewDate;
    this.txtPreviewGpscoordinates = txtPreviewGpscoordinates;
    this.txtPreviewTime = txtPreviewTime;
    this.txtPreviewUnittype = txtPreviewUnittype;
    this.txtTime = txtTime;
    this.txtUnitType = txtUnitType;
    this.txtUpper = txtUpper;
    this.txtVersion = txtVersion;
    this.txtVersionName = txtVersionName;
    this.view = view;
  }

  /**
   * Returns the root view that was given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not
   * resolved against any container. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent is used
    // only to build layout parameters for the root. The explicit addView below does the attaching,
    // which keeps the returned root the inflated view rather than the parent that LayoutInflater
    // would otherwise return.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing-ID failure in bind leaves the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView in the order listed below, and either returns a
   * complete binding or throws; it never returns a partial one.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this labeled block
    // therefore leaves id naming the view that was not found, and the code after the block turns
    // it into the error message.
    missingId: {
      id = R.id.actionbar;
      // findChildViewById searches the descendants of rootView's children, not rootView itself,
      // and returns null when nothing matches; the null check after each lookup relies on that.
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      ActionBarLayoutBinding binding_actionbar = ActionBarLayoutBinding.bind(actionbar);

      id = R.id.ad_view_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.img_pro_gif;
      ImageView imgProGif = ViewBindings.findChildViewById(rootView, id);
      if (imgProGif == null) {
        break missingId;
      }

      id = R.id.ll_pro_container;
      LinearLayout llProContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProContainer == null) {
        break missingId;
      }

      id = R.id.pitch_angle;
      TextView pitchAngle = ViewBindings.findChildViewById(rootView, id);
      if (pitchAngle == null) {
        break missingId;
      }

      id = R.id.rl_azimuth_angle;
      RelativeLayout rlAzimuthAngle = ViewBindings.findChildViewById(rootView, id);
      if (rlAzimuthAngle == null) {
        break missingId;
      }

      id = R.id.rl_date;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rl_gpscordinate;
      RelativeLayout rlGpscordinate = ViewBindings.findChildViewById(rootView, id);
      if (rlGpscordinate == null) {
        break missingId;
      }

      id = R.id.rl_moreapp;
      RelativeLayout rlMoreapp = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreapp == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = ViewBindings.findChildViewById(rootView, id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_pitch_angle;
      RelativeLayout rlPitchAngle = ViewBindings.findChildViewById(rootView, id);
      if (rlPitchAngle == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_pro_img;
      RelativeLayout rlProImg = ViewBindings.findChildViewById(rootView, id);
      if (rlProImg == null) {
        break missingId;
      }

      id = R.id.rl_pro_purchase;
      RelativeLayout rlProPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rlProPurchase == null) {
        break missingId;
      }

      id = R.id.rl_rate;
      RelativeLayout rlRate = ViewBindings.findChildViewById(rootView, id);
      if (rlRate == null) {
        break missingId;
      }

      // No lookup is done here because findChildViewById never examines the root itself. The root
      // serves as this view, and the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rlSettingMain = (ConstraintLayout) rootView;

      id = R.id.rl_share_app;
      RelativeLayout rlShareApp = ViewBindings.findChildViewById(rootView, id);
      if (rlShareApp == null) {
        break missingId;
      }

      id = R.id.rl_timeselect;
      RelativeLayout rlTimeselect = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeselect == null) {
        break missingId;
      }

      id = R.id.rl_unittype;
      RelativeLayout rlUnittype = ViewBindings.findChildViewById(rootView, id);
      if (rlUnittype == null) {
        break missingId;
      }

      id = R.id.rl_value;
      RelativeLayout rlValue = ViewBindings.findChildViewById(rootView, id);
      if (rlValue == null) {
        break missingId;
      }

      id = R.id.txt_azimuth;
      TextView txtAzimuth = ViewBindings.findChildViewById(rootView, id);
      if (txtAzimuth == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_notepreview;
      TextView txtNotepreview = ViewBindings.findChildViewById(rootView, id);
      if (txtNotepreview == null) {
        break missingId;
      }

      id = R.id.txt_pitch_preview;
      TextView txtPitchPreview = ViewBindings.findChildViewById(rootView, id);
      if (txtPitchPreview == null) {
        break missingId;
      }

      id = R.id.txt_preview_azimuth;
      TextView txtPreviewAzimuth = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviewAzimuth == null) {
        break missingId;
      }

      id = R.id.txt_preview_date;
      TextView txtPreviewDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviewDate == null) {
        break missingId;
      }

      id = R.id.txt_preview_gpscoordinates;
      TextView txtPreviewGpscoordinates = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviewGpscoordinates == null) {
        break missingId;
      }

      id = R.id.txt_preview_time;
      TextView txtPreviewTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviewTime == null) {
        break missingId;
      }

      id = R.id.txt_preview_unittype;
      TextView txtPreviewUnittype = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviewUnittype == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_unit_type;
      TextView txtUnitType = ViewBindings.findChildViewById(rootView, id);
      if (txtUnitType == null) {
        break missingId;
      }

      id = R.id.txt_upper;
      TextView txtUpper = ViewBindings.findChildViewById(rootView, id);
      if (txtUpper == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      id = R.id.txt_version_name;
      TextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionName == null) {
        break missingId;
      }

      // Looked up as plain View, so a view of any type with this ID satisfies the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each constructor argument meets
      // its @NonNull contract.
      return new ActivitySettingBinding((ConstraintLayout) rootView, binding_actionbar,
          adViewContainer, imgProGif, llProContainer, pitchAngle, rlAzimuthAngle, rlDate,
          rlGpscordinate, rlMoreapp, rlNote, rlPitchAngle, rlPrivacyPolicy, rlProImg, rlProPurchase,
          rlRate, rlSettingMain, rlShareApp, rlTimeselect, rlUnittype, rlValue, txtAzimuth, txtDate,
          txtNote, txtNotepreview, txtPitchPreview, txtPreviewAzimuth, txtPreviewDate,
          txtPreviewGpscoordinates, txtPreviewTime, txtPreviewUnittype, txtTime, txtUnitType,
          txtUpper, txtVersion, txtVersionName, view);
    }
    // getResourceName returns the full "package:type/entry" name; for example, a missing rl_date
    // yields a message ending in "<package>:id/rl_date". It throws Resources.NotFoundException if
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause. A layout edit
    // that removes or renames any of these IDs surfaces here at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
