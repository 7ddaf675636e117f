/*
 * Wraps one inflated note row, a RelativeLayout root holding two ImageViews and a TextView, so
 * callers reach those children through typed fields instead of repeated id lookups. Both inflate
 * overloads load R.layout.rcy_note and pass the root to bind. bind resolves every required child,
 * or throws naming the first one it cannot find. Instances are immutable: every field is set once
 * in the private constructor.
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

public final class RcyNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelNote;

  @NonNull
  public final ImageView imgSelect;

  /**
   * The root under a second name. bind assigns it by casting rootView rather than by searching, so
   * this field and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout rlMainItem;

  @NonNull
  public final TextView txtNote;

  private RcyNoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelNote,
      @NonNull ImageView imgSelect, @NonNull RelativeLayout rlMainItem,
      @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.imgDelNote = imgDelNote;
    this.imgSelect = imgSelect;
    this.rlMainItem = rlMainItem;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new row rather than the parent, and bind needs
    // the row. The parent still supplies layout params, and it must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rcy_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcyNoteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the one that failed. For
    // example, a row without img_select reports "...:id/img_select". Lookups stop at the first
    // missing view.
    missingId: {
      id = R.id.img_del_note;
      ImageView imgDelNote = ViewBindings.findChildViewById(rootView, id);
      if (imgDelNote == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. A root that is not a RelativeLayout throws ClassCastException here, not the
      // missing-view exception.
      RelativeLayout rlMainItem = (RelativeLayout) rootView;

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      return new RcyNoteBinding((RelativeLayout) rootView, imgDelNote, imgSelect, rlMainItem,
          txtNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
