/*
 * Gives typed references to the views of the activity_more_app layout, including a nested binding
 * for the view with id included. inflate inflates the layout, adds the root to a parent if asked,
 * and passes it to bind. bind looks up each required view in order and throws a
 * NullPointerException naming the first one absent. The root must be a LinearLayout.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

public final class ActivityMoreAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for the included sub-layout rather than a plain view; its views are reached through
   * its own fields.
   */
  @NonNull
  public final ActionBarLayoutBinding included;

  @NonNull
  public final LinearLayout linProgress;

  @NonNull
  public final RecyclerView rvMoreapp;

  @NonNull
  public final ProgressBar splashProgress;

  private ActivityMoreAppBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarLayoutBinding included, @NonNull LinearLayout linProgress,
      @NonNull RecyclerView rvMoreapp, @NonNull ProgressBar splashProgress) {
    this.rootView = rootView;
    this.included = included;
    this.linProgress = linProgress;
    this.rvMoreapp = rvMoreapp;
    this.splashProgress = splashProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_more_app, parent, false);
    // As in every binding here, parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Binds the included view's children right away, so any exception from
      // ActionBarLayoutBinding.bind comes up before lin_progress is looked up.
      ActionBarLayoutBinding binding_included = ActionBarLayoutBinding.bind(included);

      id = R.id.lin_progress;
      LinearLayout linProgress = ViewBindings.findChildViewById(rootView, id);
      if (linProgress == null) {
        break missingId;
      }

      id = R.id.rv_moreapp;
      RecyclerView rvMoreapp = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreapp == null) {
        break missingId;
      }

      id = R.id.splash_progress;
      ProgressBar splashProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashProgress == null) {
        break missingId;
      }

      return new ActivityMoreAppBinding((LinearLayout) rootView, binding_included, linProgress,
          rvMoreapp, splashProgress);
    }
    // Reached only through a break, with id still set to the missing view; getResourceName gives
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
