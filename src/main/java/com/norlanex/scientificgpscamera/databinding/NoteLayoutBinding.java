package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

/**
 * Binding for the note sheet: the note field with its clear button and the list of recent notes.
 * The root is rlMainNote.
 */
public final class NoteLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionbarRoundBinding actionbar;

  @NonNull
  public final RelativeLayout adViewContainer;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText edtTxt;

  @NonNull
  public final RecyclerView rcyNote;

  @NonNull
  public final RelativeLayout rlMainNote;

  private NoteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionbarRoundBinding actionbar, @NonNull RelativeLayout adViewContainer,
      @NonNull ImageView cancel, @NonNull EditText edtTxt, @NonNull RecyclerView rcyNote,
      @NonNull RelativeLayout rlMainNote) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.adViewContainer = adViewContainer;
    this.cancel = cancel;
    this.edtTxt = edtTxt;
    this.rcyNote = rcyNote;
    this.rlMainNote = rlMainNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the first missing view.
    int id;
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The included bar is bound at once, so its own lookups run before the ones below.
      ActionbarRoundBinding binding_actionbar = ActionbarRoundBinding.bind(actionbar);

      id = R.id.ad_view_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edt_txt;
      EditText edtTxt = ViewBindings.findChildViewById(rootView, id);
      if (edtTxt == null) {
        break missingId;
      }

      id = R.id.rcy_note;
      RecyclerView rcyNote = ViewBindings.findChildViewById(rootView, id);
      if (rcyNote == null) {
        break missingId;
      }

      // rlMainNote is the root itself, cast rather than found, so it and getRoot() are the same
      // object.
      RelativeLayout rlMainNote = (RelativeLayout) rootView;

      return new NoteLayoutBinding((RelativeLayout) rootView, binding_actionbar, adViewContainer,
          cancel, edtTxt, rcyNote, rlMainNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
