/*
 * Binds a layout whose LinearLayout root holds four RelativeLayout children, exposed as rl025,
 * rl05, rl075 and rl10. inflate builds the tree and passes it to bind, which looks up the four
 * children in that order and either builds the binding or throws a NullPointerException naming the
 * first id that is missing.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

public final class CentralPointLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rl025;

  @NonNull
  public final RelativeLayout rl05;

  @NonNull
  public final RelativeLayout rl075;

  @NonNull
  public final RelativeLayout rl10;

  /**
   * All four parameters share one type, so the argument order in bind's constructor call alone
   * decides which view each field holds.
   */
  private CentralPointLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rl025,
      @NonNull RelativeLayout rl05, @NonNull RelativeLayout rl075, @NonNull RelativeLayout rl10) {
    this.rootView = rootView;
    this.rl025 = rl025;
    this.rl05 = rl05;
    this.rl075 = rl075;
    this.rl10 = rl10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CentralPointLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CentralPointLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching happens below, so the root passed to bind
    // is the inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.central_point_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CentralPointLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if rl_0_25 is found but rl_0_5 is not, id is R.id.rl_0_5 at the break, rl_0_75 and
    // rl_1_0 are never searched, and the message names rl_0_5.
    missingId: {
      id = R.id.rl_0_25;
      RelativeLayout rl025 = ViewBindings.findChildViewById(rootView, id);
      if (rl025 == null) {
        break missingId;
      }

      id = R.id.rl_0_5;
      RelativeLayout rl05 = ViewBindings.findChildViewById(rootView, id);
      if (rl05 == null) {
        break missingId;
      }

      id = R.id.rl_0_75;
      RelativeLayout rl075 = ViewBindings.findChildViewById(rootView, id);
      if (rl075 == null) {
        break missingId;
      }

      id = R.id.rl_1_0;
      RelativeLayout rl10 = ViewBindings.findChildViewById(rootView, id);
      if (rl10 == null) {
        break missingId;
      }

      return new CentralPointLayoutBinding((LinearLayout) rootView, rl025, rl05, rl075, rl10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
