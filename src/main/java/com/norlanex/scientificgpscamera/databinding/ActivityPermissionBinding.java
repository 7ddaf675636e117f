/*
 * Holds typed references to the views of the activity_permission layout so callers do not have to
 * look each one up. A caller gets an instance either from inflate, which builds the layout and
 * passes its root to bind, or by calling bind on an existing root. bind resolves every required
 * child id in a fixed order and calls the private constructor only after all of them are found, so
 * a constructed object never holds a null view. If an id is absent, bind stops at the first
 * missing one and throws a NullPointerException that names that resource. The root must be a
 * ConstraintLayout, because bind casts it to one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norlanex.scientificgpscamera.R;

/**
 * Instances are immutable: every field is final and is set exactly once by the private
 * constructor.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns; mainCon refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnStorage;

  @NonNull
  public final ConstraintLayout comCamera;

  @NonNull
  public final ConstraintLayout conAudio;

  @NonNull
  public final ConstraintLayout conLocation;

  @NonNull
  public final ConstraintLayout conScroll;

  @NonNull
  public final ConstraintLayout conStorage;

  @NonNull
  public final ImageView ivPermission1;

  @NonNull
  public final ImageView ivPermission2;

  @NonNull
  public final ImageView ivPermission3;

  @NonNull
  public final ImageView ivPermission4;

  @NonNull
  public final LottieAnimationView ltAnim;

  /**
   * Filled without an id lookup, so unlike the other fields it can never cause the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout mainCon;

  @NonNull
  public final RelativeLayout relPermission1;

  @NonNull
  public final RelativeLayout relPermission2;

  @NonNull
  public final RelativeLayout relPermission3;

  @NonNull
  public final RelativeLayout relPermission4;

  @NonNull
  public final TextView tvCall1;

  @NonNull
  public final TextView tvCall2;

  @NonNull
  public final TextView tvDefault1;

  @NonNull
  public final TextView tvDefault2;

  @NonNull
  public final TextView tvPhone1;

  @NonNull
  public final TextView tvPhone2;

  @NonNull
  public final TextView tvScreen1;

  @NonNull
  public final TextView tvScreen2;

  @NonNull
  public final View viewTrans;

  /**
   * Private, so bind is the only way to create an instance; it only assigns fields and checks
   * nothing, relying on bind having already rejected any null view.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull ImageView btnAudio,
      @NonNull ImageView btnCamera, @NonNull ImageView btnLocation, @NonNull TextView btnNext,
      @NonNull ImageView btnStorage, @NonNull ConstraintLayout comCamera,
      @NonNull ConstraintLayout conAudio, @NonNull ConstraintLayout conLocation,
      @NonNull ConstraintLayout conScroll, @NonNull ConstraintLayout conStorage,
      @NonNull ImageView ivPermission1, @NonNull ImageView ivPermission2,
      @NonNull ImageView ivPermission3, @NonNull ImageView ivPermission4,
      @NonNull LottieAnimationView ltAnim, @NonNull ConstraintLayout mainCon,
      @NonNull RelativeLayout relPermission1, @NonNull RelativeLayout relPermission2,
      @NonNull RelativeLayout relPermission3, @NonNull RelativeLayout relPermission4,
      @NonNull TextView tvCall1, @NonNull TextView tvCall2, @NonNull TextView tvDefault1,
      @NonNull TextView tvDefault2, @NonNull TextView tvPhone1, @NonNull TextView tvPhone2,
      @NonNull TextView tvScreen1, @NonNull TextView tvScreen2, @NonNull View viewTrans) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btnAudio = btnAudio;
    this.btnCamera = btnCamera;
    this.btnLocation = btnLocation;
    this.btnNext = btnNext;
    this.btnStorage = btnStorage;
    this.comCamera = comCamera;
    this.conAudio = conAudio;
    this.conLocation = conLocation;
    this.conScroll = conScroll;
    this.conStorage = conStorage;
    this.ivPermission1 = ivPermission1;
    this.ivPermission2 = ivPermission2;
    this.ivPermission3 = ivPermission3;
    this.ivPermission4 = ivPermission4;
    this.ltAnim = ltAnim;
    this.mainCon = mainCon;
    this.relPermission1 = relPermission1;
    this.relPermission2 = relPermission2;
    this.relPermission3 = relPermission3;
    this.relPermission4 = relPermission4;
    this.tvCall1 = tvCall1;
    this.tvCall2 = tvCall2;
    this.tvDefault1 = tvDefault1;
    this.tvDefault2 = tvDefault2;
    this.tvPhone1 = tvPhone1;
    this.tvPhone2 = tvPhone2;
    this.tvScreen1 = tvScreen1;
    this.tvScreen2 = tvScreen2;
    this.viewTrans = viewTrans;
  }

  /**
   * Returns the root that was passed to bind, which after inflate is the freshly inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent and is not added to any view.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, passing parent only so the root's layout params are resolved
    // against it; attaching separately below makes inflate return the layout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach step, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved; after a break it still names the view that was not
    // found, and the error message reports that id.
    int id;
    // Each lookup breaks out of this labeled block on null and skips the constructor call, so
    // leaving the block is the failure path. Example: if btnAudio is absent, id equals
    // R.id.btnAudio when the break runs and no later id is checked.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById looks for the id beneath rootView and returns null when no view carries
      // it; the assignment infers the view type, so a view of a different class with this id fails
      // with ClassCastException instead of returning null.
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.btnAudio;
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnStorage;
      ImageView btnStorage = ViewBindings.findChildViewById(rootView, id);
      if (btnStorage == null) {
        break missingId;
      }

      id = R.id.comCamera;
      ConstraintLayout comCamera = ViewBindings.findChildViewById(rootView, id);
      if (comCamera == null) {
        break missingId;
      }

      id = R.id.conAudio;
      ConstraintLayout conAudio = ViewBindings.findChildViewById(rootView, id);
      if (conAudio == null) {
        break missingId;
      }

      id = R.id.conLocation;
      ConstraintLayout conLocation = ViewBindings.findChildViewById(rootView, id);
      if (conLocation == null) {
        break missingId;
      }

      id = R.id.con_scroll;
      ConstraintLayout conScroll = ViewBindings.findChildViewById(rootView, id);
      if (conScroll == null) {
        break missingId;
      }

      id = R.id.conStorage;
      ConstraintLayout conStorage = ViewBindings.findChildViewById(rootView, id);
      if (conStorage == null) {
        break missingId;
      }

      id = R.id.iv_permission_1;
      ImageView ivPermission1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission1 == null) {
        break missingId;
      }

      id = R.id.iv_permission_2;
      ImageView ivPermission2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission2 == null) {
        break missingId;
      }

      id = R.id.iv_permission_3;
      ImageView ivPermission3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission3 == null) {
        break missingId;
      }

      id = R.id.iv_permission_4;
      ImageView ivPermission4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPermission4 == null) {
        break missingId;
      }

      id = R.id.ltAnim;
      LottieAnimationView ltAnim = ViewBindings.findChildViewById(rootView, id);
      if (ltAnim == null) {
        break missingId;
      }

      // The root is used directly instead of being found by id, so there is no null check; a root
      // that is not a ConstraintLayout throws ClassCastException here, after the first sixteen
      // lookups have already passed.
      ConstraintLayout mainCon = (ConstraintLayout) rootView;

      id = R.id.rel_permission_1;
      RelativeLayout relPermission1 = ViewBindings.findChildViewById(rootView, id);
      if (relPermission1 == null) {
        break missingId;
      }

      id = R.id.rel_permission_2;
      RelativeLayout relPermission2 = ViewBindings.findChildViewById(rootView, id);
      if (relPermission2 == null) {
        break missingId;
      }

      id = R.id.rel_permission_3;
      RelativeLayout relPermission3 = ViewBindings.findChildViewById(rootView, id);
      if (relPermission3 == null) {
        break missingId;
      }

      id = R.id.rel_permission_4;
      RelativeLayout relPermission4 = ViewBindings.findChildViewById(rootView, id);
      if (relPermission4 == null) {
        break missingId;
      }

      id = R.id.tv_call_1;
      TextView tvCall1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCall1 == null) {
        break missingId;
      }

      id = R.id.tv_call_2;
      TextView tvCall2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCall2 == null) {
        break missingId;
      }

      id = R.id.tv_default_1;
      TextView tvDefault1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault1 == null) {
        break missingId;
      }

      id = R.id.tv_default_2;
      TextView tvDefault2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault2 == null) {
        break missingId;
      }

      id = R.id.tv_phone_1;
      TextView tvPhone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone1 == null) {
        break missingId;
      }

      id = R.id.tv_phone_2;
      TextView tvPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone2 == null) {
        break missingId;
      }

      id = R.id.tv_screen_1;
      TextView tvScreen1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen1 == null) {
        break missingId;
      }

      id = R.id.tv_screen_2;
      TextView tvScreen2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen2 == null) {
        break missingId;
      }

      id = R.id.view_trans;
      View viewTrans = ViewBindings.findChildViewById(rootView, id);
      if (viewTrans == null) {
        break missingId;
      }

      // Reached only when all 29 id lookups succeed; rootView is cast again for the root field, so
      // rootView and mainCon hold the same object.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, adViewContainer, btnAudio,
          btnCamera, btnLocation, btnNext, btnStorage, comCamera, conAudio, conLocation, conScroll,
          conStorage, ivPermission1, ivPermission2, ivPermission3, ivPermission4, ltAnim,
          mainCon, relPermission1, relPermission2, relPermission3, relPermission4, tvCall1, tvCall2,
          tvDefault1, tvDefault2, tvPhone1, tvPhone2, tvScreen1, tvScreen2, viewTrans);
    }
    // getResourceName turns the failing id into its full name in package:type/entry form, so the
    // message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing an unchecked NullPointerException means callers get no compile-time prompt to
    // handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
