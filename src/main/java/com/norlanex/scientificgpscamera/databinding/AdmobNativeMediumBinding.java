/*
 * Holds typed references to the views of the admob_native_medium layout, whose root is a
 * NativeAdView from the Google Mobile Ads SDK. inflate builds the tree and passes its root to
 * bind. bind looks up each required child id in a fixed order and only then calls the private
 * constructor; a missing child stops bind with an exception naming that id. The NativeAdView root
 * is stored twice, as the private root returned by getRoot and as the public nativeAdView field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;

public final class AdmobNativeMediumBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final TextView callToAction;

  @NonNull
  public final LinearLayout ctaParent;

  @NonNull
  public final ConstraintLayout flMedia;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final MediaView mediaView;

  /**
   * Same object as the root: bind casts rootView rather than looking up an id, so nativeAdView and
   * getRoot() return the same instance.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final TextView secondary;

  @NonNull
  public final TextView tertiary;

  @NonNull
  public final RelativeLayout topParent;

  @NonNull
  public final TextView txtSponsered;

  private AdmobNativeMediumBinding(@NonNull NativeAdView rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull TextView callToAction,
      @NonNull LinearLayout ctaParent, @NonNull ConstraintLayout flMedia,
      @NonNull ShapeableImageView icon, @NonNull MediaView mediaView,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primary, @NonNull TextView secondary,
      @NonNull TextView tertiary, @NonNull RelativeLayout topParent, @NonNull TextView txtSponsered) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.callToAction = callToAction;
    this.ctaParent = ctaParent;
    this.flMedia = flMedia;
    this.icon = icon;
    this.mediaView = mediaView;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.topParent = topParent;
    this.txtSponsered = txtSponsered;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobNativeMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobNativeMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved; attaching happens below, and
    // attachToParent true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.admob_native_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, as long as it contains every child id checked below and
   * its root is a NativeAdView.
   */
  @NonNull
  public static AdmobNativeMediumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each search, so after a break it names the first missing child. For
    // example, if icon and primary are both missing, only icon is reported and primary is never
    // searched.
    missingId: {
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.call_to_action;
      TextView callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.cta_parent;
      LinearLayout ctaParent = ViewBindings.findChildViewById(rootView, id);
      if (ctaParent == null) {
        break missingId;
      }

      id = R.id.flMedia;
      ConstraintLayout flMedia = ViewBindings.findChildViewById(rootView, id);
      if (flMedia == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // Casts the root instead of searching for it; this throws ClassCastException if the root is
      // not a NativeAdView, provided the six lookups before it all succeeded.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = R.id.tertiary;
      TextView tertiary = ViewBindings.findChildViewById(rootView, id);
      if (tertiary == null) {
        break missingId;
      }

      id = R.id.top_parent;
      RelativeLayout topParent = ViewBindings.findChildViewById(rootView, id);
      if (topParent == null) {
        break missingId;
      }

      id = R.id.txt_sponsered;
      TextView txtSponsered = ViewBindings.findChildViewById(rootView, id);
      if (txtSponsered == null) {
        break missingId;
      }

      return new AdmobNativeMediumBinding((NativeAdView) rootView, adChoicesContainer, callToAction,
          ctaParent, flMedia, icon, mediaView, nativeAdView, primary, secondary, tertiary,
          topParent, txtSponsered);
    }
    // The numeric id is turned into its resource name, so the message shows the id's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
