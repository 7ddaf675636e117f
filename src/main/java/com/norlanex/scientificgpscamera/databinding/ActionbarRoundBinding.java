/*
 * Ties the five child views of the round action bar to typed fields: the cancel and select
 * containers, their icons, and the title. inflate builds the tree from the actionbar_round layout
 * and passes it to bind. bind checks each id in turn and either returns a complete binding or
 * throws on the first absent view. Sheets that include this bar call bind directly on the included
 * view, so bind is the entry point that matters most.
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
 * Binding for the actionbar_round bar of the bottom sheets: cancel on one side, title, and a
 * select (done) button on the other.
 */
public final class ActionbarRoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActionbar;

  @NonNull
  public final RelativeLayout rlCancel;

  /**
   * Container for the select (done) button, the click target for confirming a sheet.
   */
  @NonNull
  public final RelativeLayout rlSelect;

  /**
   * Icon inside the select container, separate from the container that takes the clicks.
   */
  @NonNull
  public final ImageView selectActionbar;

  @NonNull
  public final TextView txtActionbar;

  private ActionbarRoundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgActionbar,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlSelect,
      @NonNull ImageView selectActionbar, @NonNull TextView txtActionbar) {
    this.rootView = rootView;
    this.imgActionbar = imgActionbar;
    this.rlCancel = rlCancel;
    this.rlSelect = rlSelect;
    this.selectActionbar = selectActionbar;
    this.txtActionbar = txtActionbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true. In that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.actionbar_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarRoundBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      id = R.id.img_actionbar;
      ImageView imgActionbar = ViewBindings.findChildViewById(rootView, id);
      if (imgActionbar == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      // Lookups run in name order, not screen order, so the first absent id in this sequence is
      // the one reported.
      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.select_actionbar;
      ImageView selectActionbar = ViewBindings.findChildViewById(rootView, id);
      if (selectActionbar == null) {
        break missingId;
      }

      id = R.id.txt_actionbar;
      TextView txtActionbar = ViewBindings.findChildViewById(rootView, id);
      if (txtActionbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast even when all five children were
      // found.
      return new ActionbarRoundBinding((RelativeLayout) rootView, imgActionbar, rlCancel, rlSelect,
          selectActionbar, txtActionbar);
    }
    // id still holds the lookup that broke out of the block. If rl_select were absent, the message
    // would name rl_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
