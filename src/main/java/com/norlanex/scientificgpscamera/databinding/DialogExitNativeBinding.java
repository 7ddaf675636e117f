/*
 * Ties the exit dialog's ad frame, progress bar and two buttons to typed fields. inflate builds
 * the tree from the dialog_exit_native layout and passes it to bind. bind checks the four ids in
 * turn and returns a binding only when all of them are found; otherwise it throws, naming the
 * first missing id. The root must be a LinearLayout for the binding to be built.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

/**
 * Binding for the exit dialog: a frame the native ad is put into, its progress bar (a sibling of
 * the frame, which is emptied on each ad), and the No and Yes buttons.
 */
public final class DialogExitNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The frame's child views are the ad content, so replacing them does not touch the progress bar
   * beside it.
   */
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ProgressBar pbNative;

  private DialogExitNativeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull Button btnNo, @NonNull Button btnYes, @NonNull ProgressBar pbNative) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.pbNative = pbNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only on request. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_exit_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitNativeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      // The lookups go frame, No, Yes, progress bar. If the frame and the bar are both absent,
      // only the frame is reported.
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      // The Yes and No buttons are separate required views. If either is absent, bind throws
      // before the binding is built.
      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.pb_native;
      ProgressBar pbNative = ViewBindings.findChildViewById(rootView, id);
      if (pbNative == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout's root is not a LinearLayout, even
      // when all four children were found.
      return new DialogExitNativeBinding((LinearLayout) rootView, adFrame, btnNo, btnYes, pbNative);
    }
    // id still holds the lookup that failed, so the message names that view by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
