/*
 * Gives typed access to the two child views of the activity_webpage layout, a CustomTitleBar and a
 * WebView. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * both children by ID, throws if one is absent, and otherwise stores them with the root in an
 * instance whose fields never change afterwards.
 */
package com.daldemex.hskj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldemex.hskj.R;
import com.daldemex.hskj.common.ui.view.CustomTitleBar;

public final class ActivityWebpageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar customTitleBar;

  @NonNull
  public final WebView lifeWebview;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityWebpageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar customTitleBar, @NonNull WebView lifeWebview) {
    this.rootView = rootView;
    this.customTitleBar = customTitleBar;
    this.lifeWebview = lifeWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout attributes of the root get no container to apply to, and the
    // root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, and attaching is left to the next step; passing
    // false also makes inflate return the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_webpage, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebpageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.customTitleBar;
      CustomTitleBar customTitleBar = rootView.findViewById(id);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.id.life_webview;
      WebView lifeWebview = rootView.findViewById(id);
      if (lifeWebview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of another type throws
      // ClassCastException, and only after both lookups have succeeded.
      return new ActivityWebpageBinding((ConstraintLayout) rootView, customTitleBar, lifeWebview);
    }
    // id still holds the ID whose lookup failed, e.g. R.id.life_webview when only the web view is
    // missing, and getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
