/*
 * Binds the item_added_channel layout, holding the ConstraintLayout root and its one
 * collected_text TextView. inflate builds the item and hands it to bind, which looks up
 * collected_text and either wraps it in a new instance or throws a NullPointerException naming the
 * ID. The ID is the same one used by the collected-channel item binding.
 */
package com.daldemex.hskj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldemex.hskj.R;

public final class ItemAddedChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectedText;

  /**
   * Only bind creates instances, after collectedText is found.
   */
  private ItemAddedChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectedText) {
    this.rootView = rootView;
    this.collectedText = collectedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddedChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddedChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root, with layout params from parent if one is given.
    View root = inflater.inflate(R.layout.item_added_channel, parent, false);
    // A non-null parent is required when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddedChannelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // A view with this ID that is not a TextView throws ClassCastException here.
      id = R.id.collected_text;
      TextView collectedText = rootView.findViewById(id);
      if (collectedText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      return new ItemAddedChannelBinding((ConstraintLayout) rootView, collectedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
