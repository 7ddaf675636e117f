/*
 * Binds the moreapp_list layout: a LinearLayout root holding an install LinearLayout, an
 * ImageView, two TextViews and a plain View, each resolved by id. Both inflate overloads end in
 * bind, which checks the views in order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

public final class MoreappListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnInstall;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final ImageView moreappImag;

  @NonNull
  public final TextView txtDisc;

  @NonNull
  public final TextView txtTitle;

  /**
   * Typed as a plain View, so widget-specific methods are not available without a cast.
   */
  @NonNull
  public final View view;

  private MoreappListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnInstall,
      @NonNull LinearLayout linMain, @NonNull ImageView moreappImag, @NonNull TextView txtDisc,
      @NonNull TextView txtTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnInstall = btnInstall;
    this.linMain = linMain;
    this.moreappImag = moreappImag;
    this.txtDisc = txtDisc;
    this.txtTitle = txtTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreappListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, container layout attributes are not applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreappListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root. The manual add below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.moreapp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreappListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and reaches the error path, with id then holding
    // the lookup that failed.
    missingId: {
      id = R.id.btn_install;
      LinearLayout btnInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnInstall == null) {
        break missingId;
      }

      // This is the root itself, not a child, so linMain and getRoot return the same object. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout linMain = (LinearLayout) rootView;

      id = R.id.moreapp_imag;
      ImageView moreappImag = ViewBindings.findChildViewById(rootView, id);
      if (moreappImag == null) {
        break missingId;
      }

      id = R.id.txt_disc;
      TextView txtDisc = ViewBindings.findChildViewById(rootView, id);
      if (txtDisc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MoreappListBinding((LinearLayout) rootView, btnInstall, linMain, moreappImag,
          txtDisc, txtTitle, view);
    }
    // Example: with txt_title absent, the block exits after id is set to R.id.txt_title, and the
    // message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
