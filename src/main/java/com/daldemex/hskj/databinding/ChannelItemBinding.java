/*
 * Gives typed access to the four child views of the channel_item layout, whose root is a
 * FrameLayout. inflate builds the tree and delegates to bind. bind resolves close, name,
 * selected_frame and unselected_frame in that order and stops at the first one missing with a
 * NullPointerException naming it. Otherwise it wraps all four, plus the root, in one instance
 * whose fields never change.
 */
package com.daldemex.hskj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldemex.hskj.R;

public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout selectedFrame;

  @NonNull
  public final FrameLayout unselectedFrame;

  /**
   * Reached only through bind, after each lookup has returned non-null.
   */
  private ChannelItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView name, @NonNull FrameLayout selectedFrame,
      @NonNull FrameLayout unselectedFrame) {
    this.rootView = rootView;
    this.close = close;
    this.name = name;
    this.selectedFrame = selectedFrame;
    this.unselectedFrame = unselectedFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the channel_item root itself, and attaching is done by hand
    // below so the same path serves both cases.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    // When true, parent must be non-null; addView appends the root as the parent's last child
    // before the views are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // selected_frame and unselected_frame are both FrameLayouts but are checked by separate IDs,
      // so a layout that declares only one of them still fails here.
      id = R.id.selected_frame;
      FrameLayout selectedFrame = rootView.findViewById(id);
      if (selectedFrame == null) {
        break missingId;
      }

      id = R.id.unselected_frame;
      FrameLayout unselectedFrame = rootView.findViewById(id);
      if (unselectedFrame == null) {
        break missingId;
      }

      // The cast means bind accepts only a root that is a FrameLayout or a subclass of it.
      return new ChannelItemBinding((FrameLayout) rootView, close, name, selectedFrame,
          unselectedFrame);
    }
    // If close and name are both absent, the first break leaves the block with id still
    // R.id.close, so only close is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
