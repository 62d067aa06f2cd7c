/*
 * Inflates activity_channels_selecting and looks up the edit button, its label and the two channel
 * grids. They are exposed as public final fields, set only once bind has found all four.
 * BaseActivity and BaseFragment call the three-argument inflate by reflection with attachToParent
 * false, so renaming it or changing its parameters breaks any owner that declares this binding.
 */
package com.daldemex.hskj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldemex.hskj.R;

/**
 * Holds the edit button and the two channel grids of activity_channels_selecting.
 */
public final class ActivityChannelsSelectingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView addedChannel;

  @NonNull
  public final RecyclerView collectedChannel;

  @NonNull
  public final FrameLayout editedButton;

  @NonNull
  public final TextView editedText;

  private ActivityChannelsSelectingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addedChannel, @NonNull RecyclerView collectedChannel,
      @NonNull FrameLayout editedButton, @NonNull TextView editedText) {
    this.rootView = rootView;
    this.addedChannel = addedChannel;
    this.collectedChannel = collectedChannel;
    this.editedButton = editedButton;
    this.editedText = editedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelsSelectingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelsSelectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params shape the root. Adding the root to the parent
    // is a separate step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_channels_selecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelsSelectingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup break out with id still holding the ID it
    // searched for, so the code after the block knows which view was absent.
    missingId: {
      id = R.id.added_channel;
      RecyclerView addedChannel = rootView.findViewById(id);
      if (addedChannel == null) {
        break missingId;
      }

      id = R.id.collected_channel;
      RecyclerView collectedChannel = rootView.findViewById(id);
      if (collectedChannel == null) {
        break missingId;
      }

      id = R.id.edited_button;
      FrameLayout editedButton = rootView.findViewById(id);
      if (editedButton == null) {
        break missingId;
      }

      id = R.id.edited_text;
      TextView editedText = rootView.findViewById(id);
      if (editedText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityChannelsSelectingBinding((LinearLayout) rootView, addedChannel,
          collectedChannel, editedButton, editedText);
    }
    // getResourceName returns the package:type/entry form, so a layout without edited_button gives
    // a message ending in id/edited_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
