/*
 * Binds the fragment_life layout, which declares the same two views as activity_webpage,
 * customTitleBar and life_webview. It follows the same path of inflate then bind, with a null
 * check per ID, but is a separate type tied to R.layout.fragment_life. A change to one layout's
 * views therefore fails only in its own binding.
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

public final class FragmentLifeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar customTitleBar;

  @NonNull
  public final WebView lifeWebview;

  /**
   * Only bind calls this, and only once both views are found.
   */
  private FragmentLifeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the fragment_life ConstraintLayout, not the parent.
    View root = inflater.inflate(R.layout.fragment_life, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLifeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked first, so when both views are missing the error names customTitleBar.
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

      // The root must be a ConstraintLayout, or this cast throws after both lookups.
      return new FragmentLifeBinding((ConstraintLayout) rootView, customTitleBar, lifeWebview);
    }
    // id holds the ID that failed; getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
