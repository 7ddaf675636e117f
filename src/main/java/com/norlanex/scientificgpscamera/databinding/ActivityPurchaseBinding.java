/*
 * Gives typed access to the activity_purchase layout: an image, the llBuyNow, rlActionbar and
 * imgProLotti containers, a Lottie animation and four text views. Instances come only from bind,
 * either directly or through inflate. bind looks up nine children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned object holds no null
 * view. The root must be a RelativeLayout, since bind casts it.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norlanex.scientificgpscamera.R;

public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as a RelativeLayout, so if the view with id img_pro_lotti is of another class, bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout imgProLotti;

  @NonNull
  public final RelativeLayout llBuyNow;

  @NonNull
  public final LottieAnimationView ltAnim;

  @NonNull
  public final RelativeLayout rlActionbar;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for an id.
   */
  @NonNull
  public final RelativeLayout rlMainPurchase;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txtPurchaseValue;

  private ActivityPurchaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout imgProLotti, @NonNull RelativeLayout llBuyNow,
      @NonNull LottieAnimationView ltAnim, @NonNull RelativeLayout rlActionbar,
      @NonNull RelativeLayout rlMainPurchase, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt5, @NonNull TextView txtPurchaseValue) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgProLotti = imgProLotti;
    this.llBuyNow = llBuyNow;
    this.ltAnim = ltAnim;
    this.rlActionbar = rlActionbar;
    this.rlMainPurchase = rlMainPurchase;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt5 = txt5;
    this.txtPurchaseValue = txtPurchaseValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the return value the layout root; with
    // attachToParent true, parent cannot be null.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id still set to the missing view. Example: a layout
    // without txt5 leaves id equal to R.id.txt5, and txtPurchaseValue is never looked up.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_pro_lotti;
      RelativeLayout imgProLotti = ViewBindings.findChildViewById(rootView, id);
      if (imgProLotti == null) {
        break missingId;
      }

      id = R.id.ll_buy_now;
      RelativeLayout llBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (llBuyNow == null) {
        break missingId;
      }

      id = R.id.lt_anim;
      LottieAnimationView ltAnim = ViewBindings.findChildViewById(rootView, id);
      if (ltAnim == null) {
        break missingId;
      }

      id = R.id.rl_actionbar;
      RelativeLayout rlActionbar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionbar == null) {
        break missingId;
      }

      // No lookup and no null check happen here; a root of any other class throws
      // ClassCastException at this point, after the first five lookups have already passed.
      RelativeLayout rlMainPurchase = (RelativeLayout) rootView;

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_purchase_value;
      TextView txtPurchaseValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchaseValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; rootView is cast again for the root field, so
      // rootView and rlMainPurchase are one object.
      return new ActivityPurchaseBinding((RelativeLayout) rootView, imgBack, imgProLotti, llBuyNow,
          ltAnim, rlActionbar, rlMainPurchase, txt1, txt2, txt5, txtPurchaseValue);
    }
    // Reached only after a break; the failing id is turned into its resource name so the message
    // points at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
