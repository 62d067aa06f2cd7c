/*
 * Binds the item_collected_channel layout: the collected_text TextView plus an edited_delete
 * ImageView, one image more than the added-channel item. inflate builds the tree and bind resolves
 * collected_text, then edited_delete, returning a new instance only when both exist. The first
 * missing one ends bind with a NullPointerException naming its resource.
 */
package com.daldemex.hskj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldemex.hskj.R;

public final class ItemCollectedChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectedText;

  @NonNull
  public final ImageView editedDelete;

  /**
   * Called only from bind with both views already found.
   */
  private ItemCollectedChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView collectedText, @NonNull ImageView editedDelete) {
    this.rootView = rootView;
    this.collectedText = collectedText;
    this.editedDelete = editedDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectedChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an item with no parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectedChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root itself for bind to search.
    View root = inflater.inflate(R.layout.item_collected_channel, parent, false);
    // parent must be non-null when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectedChannelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked first, so if both views are absent only collected_text is named.
      id = R.id.collected_text;
      TextView collectedText = rootView.findViewById(id);
      if (collectedText == null) {
        break missingId;
      }

      // edited_delete is the second and last lookup; if only it is missing, id holds
      // R.id.edited_delete when the block exits.
      id = R.id.edited_delete;
      ImageView editedDelete = rootView.findViewById(id);
      if (editedDelete == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another type throws ClassCastException here.
      return new ItemCollectedChannelBinding((ConstraintLayout) rootView, collectedText,
          editedDelete);
    }
    // getResourceName turns the failed ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
