/*
 * Binds the fragment_home layout's seven views: the channel and imageView2 images, a search
 * EditText with its search_frame image, a tab_bar LinearLayout, a Material TabLayout and a
 * ViewPager. inflate creates the tree and calls bind, which resolves the IDs in the order channel,
 * imageView2, search_edit_text, search_frame, tab_bar, tabs, viewpager and throws on the first one
 * that cannot be found. Only after all seven are found does bind build the instance, so either
 * every public field is set or no object exists. Connecting tabs to viewpager is left to the
 * caller.
 */
package com.daldemex.hskj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daldemex.hskj.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channel;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchFrame;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Called only from bind with views already checked for null; several ImageView parameters sit
   * side by side, so their order must match the fields.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView channel,
      @NonNull ImageView imageView2, @NonNull EditText searchEditText,
      @NonNull ImageView searchFrame, @NonNull LinearLayout tabBar, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.channel = channel;
    this.imageView2 = imageView2;
    this.searchEditText = searchEditText;
    this.searchFrame = searchFrame;
    this.tabBar = tabBar;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated fragment_home root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so nesting, e.g. tabs inside
      // tab_bar, does not affect the lookup.
      id = R.id.channel;
      ImageView channel = rootView.findViewById(id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_frame;
      ImageView searchFrame = rootView.findViewById(id);
      if (searchFrame == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      // The assignment casts to TabLayout; a view with this ID but another class throws
      // ClassCastException instead of being reported as missing.
      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, channel, imageView2, searchEditText,
          searchFrame, tabBar, tabs, viewpager);
    }
    // With search_edit_text absent, the two image lookups pass, id ends as R.id.search_edit_text,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
