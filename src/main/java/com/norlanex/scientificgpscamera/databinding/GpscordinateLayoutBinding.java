/*
 * Ties the coordinate format sheet's views to typed fields: an ad container, six tick images, six
 * clickable rows and the nested round action bar. inflate builds the tree from the
 * gpscordinate_layout and passes it to bind. bind first looks up the ad container and the six
 * images, then binds the included bar, then finds the six rows, failing on the first id that is
 * absent. Each format has a matching row and image pair, for example rlDms with imgDms, which
 * callers can use to mark one format as chosen.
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
 * Binding for the coordinate format sheet: six rows (DMS, DD, DDM, DM, DEMS, UTM), each with its
 * tick image, under an included round action bar.
 */
public final class GpscordinateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for an ad at the sheet's edge, found by the same id name as in the date/time sheet.
   */
  @NonNull
  public final RelativeLayout adViewContainer;

  /**
   * The six tick images share one naming pattern with their rows: img plus the format suffix,
   * matching rl plus the same suffix.
   */
  @NonNull
  public final ImageView imgDd;

  @NonNull
  public final ImageView imgDdm;

  @NonNull
  public final ImageView imgDems;

  @NonNull
  public final ImageView imgDm;

  @NonNull
  public final ImageView imgDms;

  @NonNull
  public final ImageView imgUtm;

  /**
   * A nested binding, so the cancel and select controls are reached as included.rlCancel and
   * included.rlSelect.
   */
  @NonNull
  public final ActionbarRoundBinding included;

  @NonNull
  public final RelativeLayout rlDd;

  @NonNull
  public final RelativeLayout rlDdm;

  @NonNull
  public final RelativeLayout rlDems;

  @NonNull
  public final RelativeLayout rlDm;

  @NonNull
  public final RelativeLayout rlDms;

  @NonNull
  public final RelativeLayout rlUtm;

  /**
   * The constructor's parameter order follows field name order, not the order the rows appear on
   * screen.
   */
  private GpscordinateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull ImageView imgDd, @NonNull ImageView imgDdm,
      @NonNull ImageView imgDems, @NonNull ImageView imgDm, @NonNull ImageView imgDms,
      @NonNull ImageView imgUtm, @NonNull ActionbarRoundBinding included,
      @NonNull RelativeLayout rlDd, @NonNull RelativeLayout rlDdm, @NonNull RelativeLayout rlDems,
      @NonNull RelativeLayout rlDm, @NonNull RelativeLayout rlDms, @NonNull RelativeLayout rlUtm) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.imgDd = imgDd;
    this.imgDdm = imgDdm;
    this.imgDems = imgDems;
    this.imgDm = imgDm;
    this.imgDms = imgDms;
    this.imgUtm = imgUtm;
    this.included = included;
    this.rlDd = rlDd;
    this.rlDdm = rlDdm;
    this.rlDems = rlDems;
    this.rlDm = rlDm;
    this.rlDms = rlDms;
    this.rlUtm = rlUtm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpscordinateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpscordinateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, parent must be non-null for addView
    // to work.
    View root = inflater.inflate(R.layout.gpscordinate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpscordinateLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      // Lookups run in name order, so the ad container is checked first and the six images come
      // before the included bar.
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

      id = R.id.img_ddm;
      ImageView imgDdm = ViewBindings.findChildViewById(rootView, id);
      if (imgDdm == null) {
        break missingId;
      }

      id = R.id.img_dems;
      ImageView imgDems = ViewBindings.findChildViewById(rootView, id);
      if (imgDems == null) {
        break missingId;
      }

      id = R.id.img_dm;
      ImageView imgDm = ViewBindings.findChildViewById(rootView, id);
      if (imgDm == null) {
        break missingId;
      }

      id = R.id.img_dms;
      ImageView imgDms = ViewBindings.findChildViewById(rootView, id);
      if (imgDms == null) {
        break missingId;
      }

      id = R.id.img_utm;
      ImageView imgUtm = ViewBindings.findChildViewById(rootView, id);
      if (imgUtm == null) {
        break missingId;
      }

      id = R.id.included;
      // Found as a plain View and handed to ActionbarRoundBinding.bind. If one of the bar's own
      // children is missing, that nested call throws with the inner id.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The included bar is bound at once, so its own lookups run before the ones below.
      ActionbarRoundBinding binding_included = ActionbarRoundBinding.bind(included);

      // The rows are only reached once all six images and the bar are bound. If both imgDd and
      // rlDd are absent, only imgDd is reported.
      id = R.id.rl_dd;
      RelativeLayout rlDd = ViewBindings.findChildViewById(rootView, id);
      if (rlDd == null) {
        break missingId;
      }

      id = R.id.rl_ddm;
      RelativeLayout rlDdm = ViewBindings.findChildViewById(rootView, id);
      if (rlDdm == null) {
        break missingId;
      }

      id = R.id.rl_dems;
      RelativeLayout rlDems = ViewBindings.findChildViewById(rootView, id);
      if (rlDems == null) {
        break missingId;
      }

      id = R.id.rl_dm;
      RelativeLayout rlDm = ViewBindings.findChildViewById(rootView, id);
      if (rlDm == null) {
        break missingId;
      }

      id = R.id.rl_dms;
      RelativeLayout rlDms = ViewBindings.findChildViewById(rootView, id);
      if (rlDms == null) {
        break missingId;
      }

      // This is the last check. Passing it means all thirteen direct lookups succeeded and the bar
      // bound without error.
      id = R.id.rl_utm;
      RelativeLayout rlUtm = ViewBindings.findChildViewById(rootView, id);
      if (rlUtm == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails this cast after every child was
      // already found.
      return new GpscordinateLayoutBinding((LinearLayout) rootView, adViewContainer, imgDd, imgDdm,
          imgDems, imgDm, imgDms, imgUtm, binding_included, rlDd, rlDdm, rlDems, rlDm, rlDms,
          rlUtm);
    }
    // The message carries the full resource name of the first absent id, such as the entry for
    // rl_dm if that row was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
