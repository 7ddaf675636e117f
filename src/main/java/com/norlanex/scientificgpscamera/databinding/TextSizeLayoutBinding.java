/*
 * Binds a screen laid out as a LinearLayout root holding an ad container, an included action bar
 * and a RecyclerView of text sizes. The included subtree is exposed as its own
 * ActionbarRoundBinding rather than as a raw View. The inflate overloads load
 * R.layout.text_size_layout and call bind. bind resolves the three children in order, or throws
 * with the resource name of the first id that is absent.
 */
package com.norlanex.scientificgpscamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlanex.scientificgpscamera.R;

public final class TextSizeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewContainer;

  /**
   * A nested binding, not a View. It wraps the subtree found under R.id.included, so the action
   * bar's children are reached through it.
   */
  @NonNull
  public final ActionbarRoundBinding included;

  @NonNull
  public final RecyclerView rcyTextSize;

  private TextSizeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewContainer, @NonNull ActionbarRoundBinding included,
      @NonNull RecyclerView rcyTextSize) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.included = included;
    this.rcyTextSize = rcyTextSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout, not the parent, is returned to bind. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.text_size_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextSizeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break leaves it on the failed lookup. If the
    // RecyclerView is missing, the message ends with ":id/rcy_text_size".
    missingId: {
      id = R.id.ad_view_container;
      RelativeLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.included;
      // The include is first found as a plain View, so a missing include is reported as "included"
      // by this method. The nested bind runs only on a view that exists.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The found view becomes the root of the nested binding. The ActionbarRoundBinding instance,
      // not the raw View, is what gets stored.
      ActionbarRoundBinding binding_included = ActionbarRoundBinding.bind(included);

      id = R.id.rcy_text_size;
      RecyclerView rcyTextSize = ViewBindings.findChildViewById(rootView, id);
      if (rcyTextSize == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new TextSizeLayoutBinding((LinearLayout) rootView, adViewContainer, binding_included,
          rcyTextSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
