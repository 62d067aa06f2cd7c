/*
 * Binds the fragment_video layout: a channel image, the tab_bar container, a Material TabLayout
 * and a ViewPager, the home layout's arrangement without its search views. Creation runs inflate,
 * then bind, which resolves channel, tab_bar, tabs and viewpager in that order. The first absent
 * ID aborts with a NullPointerException carrying its resource name. The IDs are the same R.id
 * constants used by the home binding, but each binding searches only under the root it is given,
 * so the two do not interfere.
 */
package com.daldemex.hskj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.daldemex.hskj.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channel;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Called from bind once all four views are non-null.
   */
  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView channel,
      @NonNull LinearLayout tabBar, @NonNull TabLayout tabs, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.channel = channel;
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
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the fragment_video root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // channel is checked first; if it and tabs are both missing, only channel is reported.
      id = R.id.channel;
      ImageView channel = rootView.findViewById(id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      // Cast to the Material TabLayout; a different view class under this ID throws
      // ClassCastException instead of the missing-view error.
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed.
      return new FragmentVideoBinding((ConstraintLayout) rootView, channel, tabBar, tabs, viewpager);
    }
    // id holds the failed ID, e.g. R.id.viewpager when only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
