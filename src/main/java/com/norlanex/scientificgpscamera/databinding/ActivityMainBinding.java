/*
 * Gives typed, non-null references to the views of the activity_main layout. Either inflate method
 * inflates that layout, adds the root to a parent if asked, and hands the root to bind. bind can
 * also be called on its own for a tree that is already inflated. It looks up each required view by
 * id in a fixed order, and at the first one absent it stops and throws a NullPointerException
 * naming that id. Only when every lookup succeeds does it call the private constructor, which
 * stores the views in final fields. The root must be a RelativeLayout, and it serves both as
 * getRoot() and as rlMain.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.AutoLevel.AccelerometerView;
import com.norlanex.scientificgpscamera.AutoLevel.HorizontalLineView;
import com.norlanex.scientificgpscamera.HelperClass.CircleImageView;
import com.norlanex.scientificgpscamera.HelperClass.CustomView;
import com.norlanex.scientificgpscamera.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * No instance exists without a complete lookup, so code that holds a binding can use any field
 * without a null check. The fields never change, so a layout inflated again needs a new binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated or bound root, kept private and exposed through getRoot(); bind stores the same
   * object in rlMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final HorizontalLineView angleXy;

  @NonNull
  public final AccelerometerView angleZ;

  /**
   * A view from the com.otaliastudios.cameraview library; this binding only hands out the
   * reference and does no setup on it.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView centerWhite;

  /**
   * An Android Chronometer; this binding only exposes it, and starting or stopping it is left to
   * the code using the binding.
   */
  @NonNull
  public final Chronometer cmTimer;

  @NonNull
  public final ConstraintLayout conLines;

  @NonNull
  public final CustomView customView;

  @NonNull
  public final FrameLayout frmNoClick;

  @NonNull
  public final ConstraintLayout grid3x3;

  @NonNull
  public final ConstraintLayout grid4x4;

  @NonNull
  public final ConstraintLayout gridPhi;

  @NonNull
  public final ImageView imgChangeCamera;

  @NonNull
  public final ImageView imgCompass;

  @NonNull
  public final CircleImageView imgGallery;

  @NonNull
  public final CircleImageView imgGalleryBlink;

  @NonNull
  public final ImageView imgPicVidCapture;

  @NonNull
  public final ImageView imgScrCenter;

  @NonNull
  public final ImageView ivNumOne;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llPitchLeft;

  @NonNull
  public final LinearLayout llPitchRight;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final RelativeLayout rlAutolevelXy;

  @NonNull
  public final RelativeLayout rlAutolevelZ;

  @NonNull
  public final RelativeLayout rlAzimuthtop;

  /**
   * Typed as LinearLayout despite its prefix. The lookup in bind casts to this type on assignment,
   * so the view with id rl_bottom must be a LinearLayout, or bind throws a ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCamara;

  @NonNull
  public final RelativeLayout rlCameraSeting;

  @NonNull
  public final RelativeLayout rlCapture;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final RelativeLayout rlGallery;

  /**
   * Never looked up by id: bind fills it with the root view itself, so it and getRoot() return one
   * object.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlNoclick;

  @NonNull
  public final RelativeLayout rlPhotoVideo;

  /**
   * Also a LinearLayout despite its prefix; the same cast rule as for rlBottom applies to the
   * rl_preview view.
   */
  @NonNull
  public final LinearLayout rlPreview;

  @NonNull
  public final RelativeLayout rlRatio;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlStampVisibleSetting;

  @NonNull
  public final RelativeLayout rlStampsetting;

  @NonNull
  public final RelativeLayout rlTimer;

  @NonNull
  public final TextView txtCompass;

  @NonNull
  public final TextView txtCurrentState;

  @NonNull
  public final TextView txtPhotos;

  @NonNull
  public final TextView txtPitchCameraLeft;

  @NonNull
  public final TextView txtPitchCameraRight;

  @NonNull
  public final TextView txtRollCameraLeft;

  @NonNull
  public final TextView txtRollCameraRight;

  @NonNull
  public final TextView txtSecnumber;

  @NonNull
  public final TextView txtVideos;

  /**
   * Typed only as View, like vLeft, vRight and vTop, so any widget type under these ids passes the
   * cast in bind.
   */
  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  @NonNull
  public final View vTop;

  /**
   * Private, so bind is the only way to build a binding in this class; it receives the views in
   * the same order as the fields are declared.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull HorizontalLineView angleXy,
      @NonNull AccelerometerView angleZ, @NonNull CameraView camera,
      @NonNull ImageView centerWhite, @NonNull Chronometer cmTimer,
      @NonNull ConstraintLayout conLines, @NonNull CustomView customView,
      @NonNull FrameLayout frmNoClick, @NonNull ConstraintLayout grid3x3,
      @NonNull ConstraintLayout grid4x4, @NonNull ConstraintLayout gridPhi,
      @NonNull ImageView imgChangeCamera, @NonNull ImageView imgCompass,
      @NonNull CircleImageView imgGallery, @NonNull CircleImageView imgGalleryBlink,
      @NonNull ImageView imgPicVidCapture, @NonNull ImageView imgScrCenter,
      @NonNull ImageView ivNumOne, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llPitchLeft, @NonNull LinearLayout llPitchRight,
      @NonNull RelativeLayout rlActionBar, @NonNull RelativeLayout rlAutolevelXy,
      @NonNull RelativeLayout rlAutolevelZ, @NonNull RelativeLayout rlAzimuthtop,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlCamara,
      @NonNull RelativeLayout rlCameraSeting, @NonNull RelativeLayout rlCapture,
      @NonNull RelativeLayout rlClick, @NonNull RelativeLayout rlGallery,
      @NonNull RelativeLayout rlMain, @NonNull RelativeLayout rlNoclick,
      @NonNull RelativeLayout rlPhotoVideo, @NonNull LinearLayout rlPreview,
      @NonNull RelativeLayout rlRatio, @NonNull RelativeLayout rlSetting,
      @NonNull RelativeLayout rlStampVisibleSetting, @NonNull RelativeLayout rlStampsetting,
      @NonNull RelativeLayout rlTimer, @NonNull TextView txtCompass,
      @NonNull TextView txtCurrentState, @NonNull TextView txtPhotos,
      @NonNull TextView txtPitchCameraLeft, @NonNull TextView txtPitchCameraRight,
      @NonNull TextView txtRollCameraLeft, @NonNull TextView txtRollCameraRight,
      @NonNull TextView txtSecnumber, @NonNull TextView txtVideos, @NonNull View vBottom,
      @NonNull View vLeft, @NonNull View vRight, @NonNull View vTop) {
    // Each argument is assigned to the field of the same name with no check or copy, so the
    // binding refers to the live views in the tree.
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.angleXy = angleXy;
    this.angleZ = angleZ;
    this.camera = camera;
    this.centerWhite = centerWhite;
    this.cmTimer = cmTimer;
    this.conLines = conLines;
    this.customView = customView;
    this.frmNoClick = frmNoClick;
    this.grid3x3 = grid3x3;
    this.grid4x4 = grid4x4;
    this.gridPhi = gridPhi;
    this.imgChangeCamera = imgChangeCamera;
    this.imgCompass = imgCompass;
    this.imgGallery = imgGallery;
    this.imgGalleryBlink = imgGalleryBlink;
    this.imgPicVidCapture = imgPicVidCapture;
    this.imgScrCenter = imgScrCenter;
    this.ivNumOne = ivNumOne;
    this.ivSetting = ivSetting;
    this.llPitchLeft = llPitchLeft;
    this.llPitchRight = llPitchRight;
    this.rlActionBar = rlActionBar;
    this.rlAutolevelXy = rlAutolevelXy;
    this.rlAutolevelZ = rlAutolevelZ;
    this.rlAzimuthtop = rlAzimuthtop;
    this.rlBottom = rlBottom;
    this.rlCamara = rlCamara;
    this.rlCameraSeting = rlCameraSeting;
    this.rlCapture = rlCapture;
    this.rlClick = rlClick;
    this.rlGallery = rlGallery;
    this.rlMain = rlMain;
    this.rlNoclick = rlNoclick;
    this.rlPhotoVideo = rlPhotoVideo;
    this.rlPreview = rlPreview;
    this.rlRatio = rlRatio;
    this.rlSetting = rlSetting;
    this.rlStampVisibleSetting = rlStampVisibleSetting;
    this.rlStampsetting = rlStampsetting;
    this.rlTimer = rlTimer;
    this.txtCompass = txtCompass;
    this.txtCurrentState = txtCurrentState;
    this.txtPhotos = txtPhotos;
    this.txtPitchCameraLeft = txtPitchCameraLeft;
    this.txtPitchCameraRight = txtPitchCameraRight;
    this.txtRollCameraLeft = txtRollCameraLeft;
    this.txtRollCameraRight = txtRollCameraRight;
    this.txtSecnumber = txtSecnumber;
    this.txtVideos = txtVideos;
    this.vBottom = vBottom;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.vTop = vTop;
  }

  /**
   * Required by ViewBinding; returns the outermost view of the layout, the one an activity or
   * container would show.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * parent; the caller places the returned root itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it lets the inflater build layout params for the root that suit that
   * parent, even if the root is not attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the addView call below is the only place the root gets
    // attached; inflate then returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // The lookup runs on the fresh root; if the layout lacks a required id, inflation succeeds but
    // this call throws.
    return bind(root);
  }

  /**
   * rootView must be the root of an activity_main tree and a RelativeLayout, since it is cast to
   * that type twice below.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept in "id".
    int id;
    // Each step sets id before it searches, so at a break id names exactly the view that was
    // missing. The order of the checks decides which one is reported: if both angle_xy and grid3x3
    // are absent, the break happens with id equal to R.id.angle_xy, and grid3x3 is never checked.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // on assignment the result is cast to the declared local type.
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.angle_xy;
      HorizontalLineView angleXy = ViewBindings.findChildViewById(rootView, id);
      if (angleXy == null) {
        break missingId;
      }

      id = R.id.angle_z;
      AccelerometerView angleZ = ViewBindings.findChildViewById(rootView, id);
      if (angleZ == null) {
        break missingId;
      }

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.centerWhite;
      ImageView centerWhite = ViewBindings.findChildViewById(rootView, id);
      if (centerWhite == null) {
        break missingId;
      }

      id = R.id.cm_timer;
      Chronometer cmTimer = ViewBindings.findChildViewById(rootView, id);
      if (cmTimer == null) {
        break missingId;
      }

      id = R.id.conLines;
      ConstraintLayout conLines = ViewBindings.findChildViewById(rootView, id);
      if (conLines == null) {
        break missingId;
      }

      id = R.id.customView;
      CustomView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.frm_no_click;
      FrameLayout frmNoClick = ViewBindings.findChildViewById(rootView, id);
      if (frmNoClick == null) {
        break missingId;
      }

      id = R.id.grid3x3;
      ConstraintLayout grid3x3 = ViewBindings.findChildViewById(rootView, id);
      if (grid3x3 == null) {
        break missingId;
      }

      id = R.id.grid4x4;
      ConstraintLayout grid4x4 = ViewBindings.findChildViewById(rootView, id);
      if (grid4x4 == null) {
        break missingId;
      }

      id = R.id.grid_phi;
      ConstraintLayout gridPhi = ViewBindings.findChildViewById(rootView, id);
      if (gridPhi == null) {
        break missingId;
      }

      id = R.id.img_change_camera;
      ImageView imgChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeCamera == null) {
        break missingId;
      }

      id = R.id.img_compass;
      ImageView imgCompass = ViewBindings.findChildViewById(rootView, id);
      if (imgCompass == null) {
        break missingId;
      }

      id = R.id.img_gallery;
      CircleImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.imgGalleryBlink;
      CircleImageView imgGalleryBlink = ViewBindings.findChildViewById(rootView, id);
      if (imgGalleryBlink == null) {
        break missingId;
      }

      id = R.id.img_pic_vid_capture;
      ImageView imgPicVidCapture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicVidCapture == null) {
        break missingId;
      }

      id = R.id.img_scr_center;
      ImageView imgScrCenter = ViewBindings.findChildViewById(rootView, id);
      if (imgScrCenter == null) {
        break missingId;
      }

      id = R.id.ivNumOne;
      ImageView ivNumOne = ViewBindings.findChildViewById(rootView, id);
      if (ivNumOne == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_pitch_left;
      LinearLayout llPitchLeft = ViewBindings.findChildViewById(rootView, id);
      if (llPitchLeft == null) {
        break missingId;
      }

      id = R.id.ll_pitch_right;
      LinearLayout llPitchRight = ViewBindings.findChildViewById(rootView, id);
      if (llPitchRight == null) {
        break missingId;
      }

      id = R.id.rl_action_bar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rl_autolevel_xy;
      RelativeLayout rlAutolevelXy = ViewBindings.findChildViewById(rootView, id);
      if (rlAutolevelXy == null) {
        break missingId;
      }

      id = R.id.rl_autolevel_z;
      RelativeLayout rlAutolevelZ = ViewBindings.findChildViewById(rootView, id);
      if (rlAutolevelZ == null) {
        break missingId;
      }

      id = R.id.rl_azimuthtop;
      RelativeLayout rlAzimuthtop = ViewBindings.findChildViewById(rootView, id);
      if (rlAzimuthtop == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_camara;
      RelativeLayout rlCamara = ViewBindings.findChildViewById(rootView, id);
      if (rlCamara == null) {
        break missingId;
      }

      id = R.id.rl_camera_seting;
      RelativeLayout rlCameraSeting = ViewBindings.findChildViewById(rootView, id);
      if (rlCameraSeting == null) {
        break missingId;
      }

      id = R.id.rl_capture;
      RelativeLayout rlCapture = ViewBindings.findChildViewById(rootView, id);
      if (rlCapture == null) {
        break missingId;
      }

      id = R.id.rl_click;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.rl_gallery;
      RelativeLayout rlGallery = ViewBindings.findChildViewById(rootView, id);
      if (rlGallery == null) {
        break missingId;
      }

      // The root fills rlMain with no null check and no change to id. If the root is not a
      // RelativeLayout, this cast throws a ClassCastException rather than taking the missing-view
      // path.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rl_noclick;
      RelativeLayout rlNoclick = ViewBindings.findChildViewById(rootView, id);
      if (rlNoclick == null) {
        break missingId;
      }

      id = R.id.rl_photo_video;
      RelativeLayout rlPhotoVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlPhotoVideo == null) {
        break missingId;
      }

      id = R.id.rl_preview;
      LinearLayout rlPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlPreview == null) {
        break missingId;
      }

      id = R.id.rl_ratio;
      RelativeLayout rlRatio = ViewBindings.findChildViewById(rootView, id);
      if (rlRatio == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_stamp_visible_setting;
      RelativeLayout rlStampVisibleSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlStampVisibleSetting == null) {
        break missingId;
      }

      id = R.id.rl_stampsetting;
      RelativeLayout rlStampsetting = ViewBindings.findChildViewById(rootView, id);
      if (rlStampsetting == null) {
        break missingId;
      }

      id = R.id.rl_timer;
      RelativeLayout rlTimer = ViewBindings.findChildViewById(rootView, id);
      if (rlTimer == null) {
        break missingId;
      }

      id = R.id.txt_compass;
      TextView txtCompass = ViewBindings.findChildViewById(rootView, id);
      if (txtCompass == null) {
        break missingId;
      }

      id = R.id.txt_current_state;
      TextView txtCurrentState = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentState == null) {
        break missingId;
      }

      id = R.id.txt_photos;
      TextView txtPhotos = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotos == null) {
        break missingId;
      }

      id = R.id.txt_pitch_camera_left;
      TextView txtPitchCameraLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtPitchCameraLeft == null) {
        break missingId;
      }

      id = R.id.txt_pitch_camera_right;
      TextView txtPitchCameraRight = ViewBindings.findChildViewById(rootView, id);
      if (txtPitchCameraRight == null) {
        break missingId;
      }

      id = R.id.txt_roll_camera_left;
      TextView txtRollCameraLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtRollCameraLeft == null) {
        break missingId;
      }

      id = R.id.txt_roll_camera_right;
      TextView txtRollCameraRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRollCameraRight == null) {
        break missingId;
      }

      id = R.id.txt_secnumber;
      TextView txtSecnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSecnumber == null) {
        break missingId;
      }

      id = R.id.txt_videos;
      TextView txtVideos = ViewBindings.findChildViewById(rootView, id);
      if (txtVideos == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vLeft;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.vRight;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // private rootView field, so rootView and rlMain hold the same object.
      return new ActivityMainBinding((RelativeLayout) rootView, adViewContainer, angleXy, angleZ,
          camera, centerWhite, cmTimer, conLines, customView, frmNoClick, grid3x3, grid4x4, gridPhi,
          imgChangeCamera, imgCompass, imgGallery, imgGalleryBlink, imgPicVidCapture, imgScrCenter,
          ivNumOne, ivSetting, llPitchLeft, llPitchRight, rlActionBar, rlAutolevelXy, rlAutolevelZ,
          rlAzimuthtop, rlBottom, rlCamara, rlCameraSeting, rlCapture, rlClick, rlGallery, rlMain,
          rlNoclick, rlPhotoVideo, rlPreview, rlRatio, rlSetting, rlStampVisibleSetting,
          rlStampsetting, rlTimer, txtCompass, txtCurrentState, txtPhotos, txtPitchCameraLeft,
          txtPitchCameraRight, txtRollCameraLeft, txtRollCameraRight, txtSecnumber, txtVideos,
          vBottom, vLeft, vRight, vTop);
    }
    // Reached only through a break, with id still set to the view that was not found.
    // getResourceName turns the int into its package:type/name form, so the message names the
    // layout id and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause. A layout that lacks a required
    // view fails here at bind time, not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
