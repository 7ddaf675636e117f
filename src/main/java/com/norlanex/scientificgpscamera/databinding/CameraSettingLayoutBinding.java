/*
 * Wraps one inflated settings panel whose root is a LinearLayout and exposes 37 of its descendant
 * views as public final fields: image views, row containers, two Space views, six Switch toggles
 * and text labels. Callers get an instance only through inflate, which builds the view tree and
 * passes it to bind, or by calling bind directly on a tree that already exists. bind resolves
 * every id in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * Otherwise it hands all views to the private constructor, so an instance that exists has every
 * field non-null.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

public final class CameraSettingLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlash;

  @NonNull
  public final ImageView imgFocus;

  @NonNull
  public final ImageView imgGrid;

  @NonNull
  public final ImageView imgSec;

  @NonNull
  public final ImageView imgSound;

  @NonNull
  public final ImageView ivNewOne;

  /**
   * Found by searching beneath the root, like every other field, so it is a nested LinearLayout
   * looked up by its own id rather than the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout llCamerapop;

  @NonNull
  public final RelativeLayout rlAzimuthTop;

  @NonNull
  public final RelativeLayout rlCentralPoint;

  @NonNull
  public final RelativeLayout rlFlash;

  @NonNull
  public final RelativeLayout rlFocus;

  @NonNull
  public final RelativeLayout rlGrid;

  @NonNull
  public final RelativeLayout rlMirrorFront;

  @NonNull
  public final RelativeLayout rlOrientationSetting;

  @NonNull
  public final RelativeLayout rlPitchLeft;

  @NonNull
  public final RelativeLayout rlSec;

  @NonNull
  public final RelativeLayout rlSound;

  @NonNull
  public final RelativeLayout rlSwitchCentralLevel;

  @NonNull
  public final RelativeLayout rlSwitchCentralPoint;

  @NonNull
  public final RelativeLayout rlSwitchPitchRight;

  /**
   * Both Space views are required children like any other, so removing either from the layout
   * makes bind throw even though they display nothing.
   */
  @NonNull
  public final Space spcVal;

  @NonNull
  public final Space spcValOri;

  @NonNull
  public final Switch switchAzimuthTop;

  @NonNull
  public final Switch switchCentralLevel;

  @NonNull
  public final Switch switchCentralPoint;

  @NonNull
  public final Switch switchMirrorFront;

  @NonNull
  public final Switch switchPitchLeft;

  @NonNull
  public final Switch switchPitchRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtCentraPoint;

  @NonNull
  public final TextView txtCentraPointSize;

  @NonNull
  public final TextView txtFlash;

  @NonNull
  public final TextView txtFocus;

  @NonNull
  public final TextView txtGrid;

  @NonNull
  public final TextView txtOrientationName;

  @NonNull
  public final TextView txtSec;

  @NonNull
  public final TextView txtSound;

  /**
   * Only bind calls this constructor, and it passes views by position in exactly this parameter
   * order. Thirteen parameters share the RelativeLayout type and nine share TextView, so swapping
   * two arguments still compiles but wires the wrong view to a field. Any added view must take the
   * same position here, in the field list and in bind's constructor call.
   */
  private CameraSettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFlash,
      @NonNull ImageView imgFocus, @NonNull ImageView imgGrid, @NonNull ImageView imgSec,
      @NonNull ImageView imgSound, @NonNull ImageView ivNewOne, @NonNull LinearLayout llCamerapop,
      @NonNull RelativeLayout rlAzimuthTop, @NonNull RelativeLayout rlCentralPoint,
      @NonNull RelativeLayout rlFlash, @NonNull RelativeLayout rlFocus, @NonNull RelativeLayout rlGrid,
      @NonNull RelativeLayout rlMirrorFront, @NonNull RelativeLayout rlOrientationSetting,
      @NonNull RelativeLayout rlPitchLeft, @NonNull RelativeLayout rlSec,
      @NonNull RelativeLayout rlSound, @NonNull RelativeLayout rlSwitchCentralLevel,
      @NonNull RelativeLayout rlSwitchCentralPoint, @NonNull RelativeLayout rlSwitchPitchRight,
      @NonNull Space spcVal, @NonNull Space spcValOri, @NonNull Switch switchAzimuthTop,
      @NonNull Switch switchCentralLevel, @NonNull Switch switchCentralPoint,
      @NonNull Switch switchMirrorFront, @NonNull Switch switchPitchLeft,
      @NonNull Switch switchPitchRight, @NonNull TextView tvName, @NonNull TextView txtCentraPoint,
      @NonNull TextView txtCentraPointSize, @NonNull TextView txtFlash, @NonNull TextView txtFocus,
      @NonNull TextView txtGrid, @NonNull TextView txtOrientationName, @NonNull TextView txtSec,
      @NonNull TextView txtSound) {
    this.rootView = rootView;
    this.imgFlash = imgFlash;
    this.imgFocus = imgFocus;
    this.imgGrid = imgGrid;
    this.imgSec = imgSec;
    this.imgSound = imgSound;
    this.ivNewOne = ivNewOne;
    this.llCamerapop = llCamerapop;
    this.rlAzimuthTop = rlAzimuthTop;
    this.rlCentralPoint = rlCentralPoint;
    this.rlFlash = rlFlash;
    this.rlFocus = rlFocus;
    this.rlGrid = rlGrid;
    this.rlMirrorFront = rlMirrorFront;
    this.rlOrientationSetting = rlOrientationSetting;
    this.rlPitchLeft = rlPitchLeft;
    this.rlSec = rlSec;
    this.rlSound = rlSound;
    this.rlSwitchCentralLevel = rlSwitchCentralLevel;
    this.rlSwitchCentralPoint = rlSwitchCentralPoint;
    this.rlSwitchPitchRight = rlSwitchPitchRight;
    this.spcVal = spcVal;
    this.spcValOri = spcValOri;
    this.switchAzimuthTop = switchAzimuthTop;
    this.switchCentralLevel = switchCentralLevel;
    this.switchCentralPoint = switchCentralPoint;
    this.switchMirrorFront = switchMirrorFront;
    this.switchPitchLeft = switchPitchLeft;
    this.switchPitchRight = switchPitchRight;
    this.tvName = tvName;
    this.txtCentraPoint = txtCentraPoint;
    this.txtCentraPointSize = txtCentraPointSize;
    this.txtFlash = txtFlash;
    this.txtFocus = txtFocus;
    this.txtGrid = txtGrid;
    this.txtOrientationName = txtOrientationName;
    this.txtSec = txtSec;
    this.txtSound = txtSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.camera_setting_layout, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps the returned root as the inflated
      // LinearLayout rather than the parent, which the cast in bind depends on.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the constructor call and lands on the error path; the block
    // ends in a return, so control reaches the code after it only through a break.
    missingId: {
      id = R.id.img_flash;
      // findChildViewById searches beneath rootView and returns null when no view with this id is
      // found there, and the null check turns that into a jump to the error path. If a view with
      // the id exists but is not an ImageView, the assignment throws ClassCastException instead.
      ImageView imgFlash = ViewBindings.findChildViewById(rootView, id);
      if (imgFlash == null) {
        break missingId;
      }

      // Example: if img_flash and img_focus are found but img_grid is not, id holds R.id.img_grid
      // when the break runs, every later id goes unchecked, and the exception names img_grid. Only
      // the first gap in this order is ever reported.
      id = R.id.img_focus;
      ImageView imgFocus = ViewBindings.findChildViewById(rootView, id);
      if (imgFocus == null) {
        break missingId;
      }

      id = R.id.img_grid;
      ImageView imgGrid = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid == null) {
        break missingId;
      }

      id = R.id.img_sec;
      ImageView imgSec = ViewBindings.findChildViewById(rootView, id);
      if (imgSec == null) {
        break missingId;
      }

      id = R.id.img_sound;
      ImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.ivNewOne;
      ImageView ivNewOne = ViewBindings.findChildViewById(rootView, id);
      if (ivNewOne == null) {
        break missingId;
      }

      id = R.id.ll_camerapop;
      LinearLayout llCamerapop = ViewBindings.findChildViewById(rootView, id);
      if (llCamerapop == null) {
        break missingId;
      }

      id = R.id.rl_azimuth_top;
      RelativeLayout rlAzimuthTop = ViewBindings.findChildViewById(rootView, id);
      if (rlAzimuthTop == null) {
        break missingId;
      }

      id = R.id.rl_central_point;
      RelativeLayout rlCentralPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlCentralPoint == null) {
        break missingId;
      }

      id = R.id.rl_flash;
      RelativeLayout rlFlash = ViewBindings.findChildViewById(rootView, id);
      if (rlFlash == null) {
        break missingId;
      }

      id = R.id.rl_focus;
      RelativeLayout rlFocus = ViewBindings.findChildViewById(rootView, id);
      if (rlFocus == null) {
        break missingId;
      }

      id = R.id.rl_grid;
      RelativeLayout rlGrid = ViewBindings.findChildViewById(rootView, id);
      if (rlGrid == null) {
        break missingId;
      }

      id = R.id.rl_mirror_front;
      RelativeLayout rlMirrorFront = ViewBindings.findChildViewById(rootView, id);
      if (rlMirrorFront == null) {
        break missingId;
      }

      id = R.id.rl_orientation_setting;
      RelativeLayout rlOrientationSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlOrientationSetting == null) {
        break missingId;
      }

      id = R.id.rl_pitch_left;
      RelativeLayout rlPitchLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlPitchLeft == null) {
        break missingId;
      }

      id = R.id.rl_sec;
      RelativeLayout rlSec = ViewBindings.findChildViewById(rootView, id);
      if (rlSec == null) {
        break missingId;
      }

      id = R.id.rl_sound;
      RelativeLayout rlSound = ViewBindings.findChildViewById(rootView, id);
      if (rlSound == null) {
        break missingId;
      }

      id = R.id.rl_switch_central_level;
      RelativeLayout rlSwitchCentralLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchCentralLevel == null) {
        break missingId;
      }

      id = R.id.rl_switch_central_point;
      RelativeLayout rlSwitchCentralPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchCentralPoint == null) {
        break missingId;
      }

      id = R.id.rl_switch_pitch_right;
      RelativeLayout rlSwitchPitchRight = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchPitchRight == null) {
        break missingId;
      }

      id = R.id.spc_val;
      Space spcVal = ViewBindings.findChildViewById(rootView, id);
      if (spcVal == null) {
        break missingId;
      }

      id = R.id.spc_val_ori;
      Space spcValOri = ViewBindings.findChildViewById(rootView, id);
      if (spcValOri == null) {
        break missingId;
      }

      id = R.id.switch_azimuth_top;
      Switch switchAzimuthTop = ViewBindings.findChildViewById(rootView, id);
      if (switchAzimuthTop == null) {
        break missingId;
      }

      id = R.id.switch_central_level;
      Switch switchCentralLevel = ViewBindings.findChildViewById(rootView, id);
      if (switchCentralLevel == null) {
        break missingId;
      }

      id = R.id.switch_central_point;
      Switch switchCentralPoint = ViewBindings.findChildViewById(rootView, id);
      if (switchCentralPoint == null) {
        break missingId;
      }

      id = R.id.switch_mirror_front;
      Switch switchMirrorFront = ViewBindings.findChildViewById(rootView, id);
      if (switchMirrorFront == null) {
        break missingId;
      }

      id = R.id.switch_pitch_left;
      Switch switchPitchLeft = ViewBindings.findChildViewById(rootView, id);
      if (switchPitchLeft == null) {
        break missingId;
      }

      id = R.id.switch_pitch_right;
      Switch switchPitchRight = ViewBindings.findChildViewById(rootView, id);
      if (switchPitchRight == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txt_centra_point;
      TextView txtCentraPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtCentraPoint == null) {
        break missingId;
      }

      id = R.id.txt_centra_point_size;
      TextView txtCentraPointSize = ViewBindings.findChildViewById(rootView, id);
      if (txtCentraPointSize == null) {
        break missingId;
      }

      id = R.id.txt_flash;
      TextView txtFlash = ViewBindings.findChildViewById(rootView, id);
      if (txtFlash == null) {
        break missingId;
      }

      id = R.id.txt_focus;
      TextView txtFocus = ViewBindings.findChildViewById(rootView, id);
      if (txtFocus == null) {
        break missingId;
      }

      id = R.id.txt_grid;
      TextView txtGrid = ViewBindings.findChildViewById(rootView, id);
      if (txtGrid == null) {
        break missingId;
      }

      id = R.id.txt_orientation_name;
      TextView txtOrientationName = ViewBindings.findChildViewById(rootView, id);
      if (txtOrientationName == null) {
        break missingId;
      }

      id = R.id.txt_sec;
      TextView txtSec = ViewBindings.findChildViewById(rootView, id);
      if (txtSec == null) {
        break missingId;
      }

      id = R.id.txt_sound;
      TextView txtSound = ViewBindings.findChildViewById(rootView, id);
      if (txtSound == null) {
        break missingId;
      }

      // rootView is cast here, so binding a tree whose root is not a LinearLayout throws
      // ClassCastException even after all 37 children were found.
      return new CameraSettingLayoutBinding((LinearLayout) rootView, imgFlash, imgFocus, imgGrid,
          imgSec, imgSound, ivNewOne, llCamerapop, rlAzimuthTop, rlCentralPoint, rlFlash, rlFocus,
          rlGrid, rlMirrorFront, rlOrientationSetting, rlPitchLeft, rlSec, rlSound,
          rlSwitchCentralLevel, rlSwitchCentralPoint, rlSwitchPitchRight, spcVal, spcValOri,
          switchAzimuthTop, switchCentralLevel, switchCentralPoint, switchMirrorFront,
          switchPitchLeft, switchPitchRight, tvName, txtCentraPoint, txtCentraPointSize, txtFlash,
          txtFocus, txtGrid, txtOrientationName, txtSec, txtSound);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // shows the layout's id name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding, and
    // this one statement covers every lookup above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
