/*
 * Binds the rate_layout layout under a LinearLayout root. It holds typed references to a hand
 * image, five star images, a nested ActionbarRoundBinding, a LinearLayout, a Lottie animation
 * view, a RelativeLayout and three TextViews. The inflate overloads inflate the layout and pass
 * its root to bind, which looks up each view by id in declaration order. The first lookup that
 * returns null ends the search and becomes a NullPointerException naming that id. When all lookups
 * succeed, the binding is built with fields that stay fixed afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norlanex.scientificgpscamera.R;

public final class RateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the public fields refers to the root; each one comes from a separate id lookup.
   */
  @NonNull
  public final ImageView imgHand;

  /**
   * The five stars are separate fields found by separate ids, not a list, so code that treats them
   * as a sequence has to collect them itself.
   */
  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStar2;

  @NonNull
  public final ImageView imgStar3;

  @NonNull
  public final ImageView imgStar4;

  @NonNull
  public final ImageView imgStar5;

  @NonNull
  public final ActionbarRoundBinding included;

  @NonNull
  public final LinearLayout llRateNow;

  /**
   * A LottieAnimationView from the Lottie library, found by id like the plain widgets.
   */
  @NonNull
  public final LottieAnimationView ltAnim;

  @NonNull
  public final RelativeLayout rlHand;

  @NonNull
  public final TextView tvTxt1;

  @NonNull
  public final TextView tvTxt2;

  @NonNull
  public final TextView tvTxtCommon;

  private RateLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHand,
      @NonNull ImageView imgStar1, @NonNull ImageView imgStar2, @NonNull ImageView imgStar3,
      @NonNull ImageView imgStar4, @NonNull ImageView imgStar5, @NonNull ActionbarRoundBinding included,
      @NonNull LinearLayout llRateNow, @NonNull LottieAnimationView ltAnim,
      @NonNull RelativeLayout rlHand, @NonNull TextView tvTxt1, @NonNull TextView tvTxt2,
      @NonNull TextView tvTxtCommon) {
    this.rootView = rootView;
    this.imgHand = imgHand;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgStar4 = imgStar4;
    this.imgStar5 = imgStar5;
    this.included = included;
    this.llRateNow = llRateNow;
    this.ltAnim = ltAnim;
    this.rlHand = rlHand;
    this.tvTxt1 = tvTxt1;
    this.tvTxt2 = tvTxt2;
    this.tvTxtCommon = tvTxtCommon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root. The add below runs only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves the block with id set to the lookup that failed. A full pass returns from
    // inside and never reaches the error path.
    missingId: {
      id = R.id.img_hand;
      ImageView imgHand = ViewBindings.findChildViewById(rootView, id);
      if (imgHand == null) {
        break missingId;
      }

      // Stars are checked in order from one to five, so if star2 and star4 are both absent, only
      // img_star2 is reported.
      id = R.id.img_star1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.img_star2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_star3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.img_star4;
      ImageView imgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar4 == null) {
        break missingId;
      }

      id = R.id.img_star5;
      ImageView imgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar5 == null) {
        break missingId;
      }

      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding gets a real view.
      ActionbarRoundBinding binding_included = ActionbarRoundBinding.bind(included);

      id = R.id.ll_rate_now;
      LinearLayout llRateNow = ViewBindings.findChildViewById(rootView, id);
      if (llRateNow == null) {
        break missingId;
      }

      id = R.id.lt_anim;
      LottieAnimationView ltAnim = ViewBindings.findChildViewById(rootView, id);
      if (ltAnim == null) {
        break missingId;
      }

      id = R.id.rl_hand;
      RelativeLayout rlHand = ViewBindings.findChildViewById(rootView, id);
      if (rlHand == null) {
        break missingId;
      }

      id = R.id.tv_txt1;
      TextView tvTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt1 == null) {
        break missingId;
      }

      id = R.id.tv_txt2;
      TextView tvTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTxt2 == null) {
        break missingId;
      }

      id = R.id.tv_txt_common;
      TextView tvTxtCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtCommon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. A root of another type
      // throws ClassCastException instead of the missing-view error.
      return new RateLayoutBinding((LinearLayout) rootView, imgHand, imgStar1, imgStar2, imgStar3,
          imgStar4, imgStar5, binding_included, llRateNow, ltAnim, rlHand, tvTxt1, tvTxt2,
          tvTxtCommon);
    }
    // Converts the failed id to its resource name so that the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
