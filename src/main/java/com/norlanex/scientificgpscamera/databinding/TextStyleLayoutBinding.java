/*
 * Binds a font-choice screen: a RelativeLayout root holding an ad container, an included action
 * bar wrapped as ActionbarRoundBinding, a RelativeLayout around a RecyclerView of fonts, and two
 * plain Views. The inflate overloads load R.layout.text_style_layout and pass the root to bind.
 * bind resolves six ids in a fixed order and builds the immutable binding. On the first id not
 * found, it throws with that id's resource name.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

public final class TextStyleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  /**
   * A nested binding whose root is the view under R.id.included. The action bar's own children are
   * reached through this object, not through this class.
   */
  @NonNull
  public final ActionbarRoundBinding included;

  @NonNull
  public final RelativeLayout rlRcy;

  @NonNull
  public final RecyclerView rvFonts;

  /**
   * view1 and view2 are kept as plain Views. Only their presence is checked, so any widget type
   * carrying these ids is accepted.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private TextStyleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull ActionbarRoundBinding included,
      @NonNull RelativeLayout rlRcy, @NonNull RecyclerView rvFonts, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.included = included;
    this.rlRcy = rlRcy;
    this.rvFonts = rvFonts;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new RelativeLayout rather than the parent, so bind receives
    // the right root. A null parent fails at addView when attachToParent is true.
    View root = inflater.inflate(R.layout.text_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextStyleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is ad_view_container, included, rl_rcy, rv_fonts, view1, view2. id always holds
    // the current one, so a break reports the earliest missing view in that order.
    missingId: {
      // This uses the same id constants as TextSizeLayoutBinding. There is no clash, because each
      // binding searches only under its own root.
      id = R.id.ad_view_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.included;
      // The include is checked as a plain View first. If it is absent, this method reports
      // ":id/included" before ActionbarRoundBinding.bind is ever called.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      ActionbarRoundBinding binding_included = ActionbarRoundBinding.bind(included);

      id = R.id.rl_rcy;
      RelativeLayout rlRcy = ViewBindings.findChildViewById(rootView, id);
      if (rlRcy == null) {
        break missingId;
      }

      id = R.id.rv_fonts;
      RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvFonts == null) {
        break missingId;
      }

      id = R.id.view1;
      // The result is typed as View, so no cast can fail here. Only a missing id breaks out.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The constructor takes the views in this positional order. Because view1 and view2 share a
      // type, swapping them would compile and assign them the wrong way round.
      return new TextStyleLayoutBinding((RelativeLayout) rootView, adViewContainer, binding_included,
          rlRcy, rvFonts, view1, view2);
    }
    // getResourceName converts the id from the failed lookup into a package:id/name string. For
    // example, a layout without view2 yields a message ending in ":id/view2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
