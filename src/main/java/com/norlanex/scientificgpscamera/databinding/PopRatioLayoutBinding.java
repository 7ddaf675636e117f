/*
 * Binds the pop_ratio_layout layout: its LinearLayout root, exposed both through getRoot and as
 * llPopUP, and one RecyclerView found by id. bind throws a NullPointerException naming rcy_pop
 * when that view is missing.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

public final class PopRatioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout llPopUP;

  @NonNull
  public final RecyclerView rcyPop;

  private PopRatioLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPopUP,
      @NonNull RecyclerView rcyPop) {
    this.rootView = rootView;
    this.llPopUP = llPopUP;
    this.rcyPop = rcyPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRatioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRatioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes to bind. It is added to parent only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_ratio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRatioLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Runs before any id is set. A root that is not a LinearLayout throws ClassCastException
      // here, before the RecyclerView lookup.
      LinearLayout llPopUP = (LinearLayout) rootView;

      id = R.id.rcy_pop;
      RecyclerView rcyPop = ViewBindings.findChildViewById(rootView, id);
      if (rcyPop == null) {
        break missingId;
      }

      return new PopRatioLayoutBinding((LinearLayout) rootView, llPopUP, rcyPop);
    }
    // Only rcy_pop can reach this line, since it is the single lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
