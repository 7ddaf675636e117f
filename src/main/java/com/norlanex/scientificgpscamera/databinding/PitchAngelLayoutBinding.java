/*
 * Binds the view tree of pitch_angel_layout to typed fields. inflate builds the tree, adding it to
 * the parent only when asked, and then hands it to bind. bind looks up each required child by id
 * in a fixed order and either returns a binding that holds all of them or throws, naming the first
 * id it could not find. The included action bar is held as its own nested binding rather than as a
 * view. The root must be a LinearLayout, since bind casts it to one.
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

/**
 * Binding for the pitch mode sheet: three rows (both angles, pitch only, offset only), each with
 * its tick image, under an included round action bar.
 */
public final class PitchAngelLayoutBinding implements ViewBinding {
  /**
   * The tree that bind was given, cast to LinearLayout; getRoot returns this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final ImageView imgOffset;

  @NonNull
  public final ImageView imgPaOa;

  @NonNull
  public final ImageView imgPitch;

  /**
   * A nested binding over the included bar's sub-tree, not a view, so the bar's children are
   * reached through it.
   */
  @NonNull
  public final ActionbarRoundBinding included;

  @NonNull
  public final RelativeLayout rlOffsetAngle;

  @NonNull
  public final RelativeLayout rlPaOa;

  @NonNull
  public final RelativeLayout rlPitchAngle;

  /**
   * Private, so an instance comes only from bind, after it has found every view.
   */
  private PitchAngelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull ImageView imgOffset,
      @NonNull ImageView imgPaOa, @NonNull ImageView imgPitch,
      @NonNull ActionbarRoundBinding included, @NonNull RelativeLayout rlOffsetAngle,
      @NonNull RelativeLayout rlPaOa, @NonNull RelativeLayout rlPitchAngle) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.imgOffset = imgOffset;
    this.imgPaOa = imgPaOa;
    this.imgPitch = imgPitch;
    this.included = included;
    this.rlOffsetAngle = rlOffsetAngle;
    this.rlPaOa = rlPaOa;
    this.rlPitchAngle = rlPitchAngle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PitchAngelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params for the root element,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PitchAngelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given; the parent still
    // shapes the root's layout params, and any attaching is done by the next step.
    View root = inflater.inflate(R.layout.pitch_angel_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PitchAngelLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the first missing view.
    int id;
    // A successful run returns from inside the block; each break jumps to the throw that follows
    // it, with id still set.
    missingId: {
      id = R.id.ad_view_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.img_offset;
      ImageView imgOffset = ViewBindings.findChildViewById(rootView, id);
      if (imgOffset == null) {
        break missingId;
      }

      id = R.id.img_pa_oa;
      ImageView imgPaOa = ViewBindings.findChildViewById(rootView, id);
      if (imgPaOa == null) {
        break missingId;
      }

      id = R.id.img_pitch;
      ImageView imgPitch = ViewBindings.findChildViewById(rootView, id);
      if (imgPitch == null) {
        break missingId;
      }

      id = R.id.included;
      // Held as a plain View because its type is that of the included layout's root.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included bar is bound at once, so its own lookups run before the ones below.
      ActionbarRoundBinding binding_included = ActionbarRoundBinding.bind(included);

      id = R.id.rl_offset_angle;
      RelativeLayout rlOffsetAngle = ViewBindings.findChildViewById(rootView, id);
      if (rlOffsetAngle == null) {
        break missingId;
      }

      id = R.id.rl_pa_oa;
      RelativeLayout rlPaOa = ViewBindings.findChildViewById(rootView, id);
      if (rlPaOa == null) {
        break missingId;
      }

      id = R.id.rl_pitch_angle;
      RelativeLayout rlPitchAngle = ViewBindings.findChildViewById(rootView, id);
      if (rlPitchAngle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind was handed a root that is not a LinearLayout.
      return new PitchAngelLayoutBinding((LinearLayout) rootView, adViewContainer, imgOffset,
          imgPaOa, imgPitch, binding_included, rlOffsetAngle, rlPaOa, rlPitchAngle);
    }
    // getResourceName gives the package:type/entry form, so a missing img_pitch reads as
    // com.norlanex.scientificgpscamera:id/img_pitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
