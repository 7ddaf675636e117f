/*
 * Ties the three child views of the action bar layout to typed fields. inflate builds the view
 * tree and passes it to bind. bind looks up each child by id in a fixed order and either returns a
 * binding or throws, naming the first id it could not find. A screen that includes the bar skips
 * inflate and calls bind on the included view.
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

import com.norlanex.scientificgpscamera.R;

/**
 * Binding for the action_bar_layout bar: a title and a back or close button. It is included by
 * several screens, so its root carries the include's id and is passed in rather than looked up.
 */
public final class ActionBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActionbar;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final TextView txtActionbar;

  private ActionBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgActionbar,
      @NonNull RelativeLayout rlCancel, @NonNull TextView txtActionbar) {
    this.rootView = rootView;
    this.imgActionbar = imgActionbar;
    this.rlCancel = rlCancel;
    this.txtActionbar = txtActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand afterwards. parent must be
    // non-null whenever attachToParent is true, or addView cannot run.
    View root = inflater.inflate(R.layout.action_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      id = R.id.img_actionbar;
      // findChildViewById searches the root's subtree for the id and returns null when no child
      // has it.
      ImageView imgActionbar = ViewBindings.findChildViewById(rootView, id);
      if (imgActionbar == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.txt_actionbar;
      TextView txtActionbar = ViewBindings.findChildViewById(rootView, id);
      if (txtActionbar == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException and no binding
      // is returned.
      return new ActionBarLayoutBinding((RelativeLayout) rootView, imgActionbar, rlCancel,
          txtActionbar);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message names the
    // absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
