/*
 * Binds the fragment_video_page layout, whose single required child is the videos_list
 * RecyclerView. inflate creates the tree and passes its root to bind, which either finds
 * videos_list and wraps it with the ConstraintLayout root or throws a NullPointerException naming
 * that ID. Adapter and layout setup for videosList happen elsewhere.
 */
package com.daldemex.hskj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldemex.hskj.R;

public final class FragmentVideoPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView videosList;

  /**
   * Private; bind is the only place that creates instances.
   */
  private FragmentVideoPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView videosList) {
    this.rootView = rootView;
    this.videosList = videosList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root, which bind then searches.
    View root = inflater.inflate(R.layout.fragment_video_page, parent, false);
    // When true, a null parent cannot be used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Only one lookup, so a failure always names videos_list.
      id = R.id.videos_list;
      RecyclerView videosList = rootView.findViewById(id);
      if (videosList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentVideoPageBinding((ConstraintLayout) rootView, videosList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
