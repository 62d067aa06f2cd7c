/*
 * Inflates activity_main and finds six views: the bottom navigation bar, the cover, and the
 * consent prompt's layer, tips and agree and disagree buttons. They become public final fields,
 * set only once every lookup succeeds. AppLauncher reaches agree and navView through
 * MainActivity's vb field, so renaming those IDs breaks that test as well as the activity.
 * BaseActivity calls the three-argument inflate by reflection with attachToParent false.
 */
package com.daldemex.hskj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.daldemex.hskj.R;

/**
 * Holds the bottom bar, the cover and the consent prompt of activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agree;

  @NonNull
  public final TextView cover;

  @NonNull
  public final Button disagree;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final FrameLayout promptLayer;

  @NonNull
  public final TextView promptTips;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button agree,
      @NonNull TextView cover, @NonNull Button disagree, @NonNull BottomNavigationView navView,
      @NonNull FrameLayout promptLayer, @NonNull TextView promptTips) {
    this.rootView = rootView;
    this.agree = agree;
    this.cover = cover;
    this.disagree = disagree;
    this.navView = navView;
    this.promptLayer = promptLayer;
    this.promptTips = promptTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent but never attached by the inflater. addView runs
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the ID whose lookup failed, which the exception below turns into a
    // readable name.
    missingId: {
      id = R.id.agree;
      Button agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.cover;
      TextView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.disagree;
      Button disagree = rootView.findViewById(id);
      if (disagree == null) {
        break missingId;
      }

      // This is a material BottomNavigationView; AppLauncher switches tabs by calling
      // setSelectedItemId on it.
      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.prompt_layer;
      FrameLayout promptLayer = rootView.findViewById(id);
      if (promptLayer == null) {
        break missingId;
      }

      id = R.id.prompt_tips;
      TextView promptTips = rootView.findViewById(id);
      if (promptTips == null) {
        break missingId;
      }

      // The root cast requires activity_main's top element to be a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, agree, cover, disagree, navView,
          promptLayer, promptTips);
    }
    // A layout missing prompt_tips, the last lookup, gives a message ending in id/prompt_tips from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
