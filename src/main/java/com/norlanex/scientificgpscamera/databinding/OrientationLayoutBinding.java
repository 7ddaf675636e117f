/*
 * Binds the orientation_layout layout, giving typed access to its LinearLayout root and three
 * RelativeLayout children found by id. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up the children in order and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class OrientationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAutomatic;

  @NonNull
  public final RelativeLayout rlLandscape;

  @NonNull
  public final RelativeLayout rlPotrait;

  private OrientationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAutomatic, @NonNull RelativeLayout rlLandscape,
      @NonNull RelativeLayout rlPotrait) {
    this.rootView = rootView;
    this.rlAutomatic = rlAutomatic;
    this.rlLandscape = rlLandscape;
    this.rlPotrait = rlPotrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrientationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrientationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, reaches bind. Attaching
    // happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.orientation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrientationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding the id it searched for, which the error
    // path turns into a name.
    missingId: {
      id = R.id.rl_automatic;
      RelativeLayout rlAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (rlAutomatic == null) {
        break missingId;
      }

      id = R.id.rl_landscape;
      RelativeLayout rlLandscape = ViewBindings.findChildViewById(rootView, id);
      if (rlLandscape == null) {
        break missingId;
      }

      id = R.id.rl_potrait;
      RelativeLayout rlPotrait = ViewBindings.findChildViewById(rootView, id);
      if (rlPotrait == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of another type throws ClassCastException at this
      // point, after all three lookups have succeeded.
      return new OrientationLayoutBinding((LinearLayout) rootView, rlAutomatic, rlLandscape,
          rlPotrait);
    }
    // Example: without rl_landscape, id is R.id.rl_landscape at the break, so the exception
    // message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
