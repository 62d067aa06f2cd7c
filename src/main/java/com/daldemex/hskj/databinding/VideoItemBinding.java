/*
 * Gives typed access to the eleven child views of the video_item layout, which has a
 * ConstraintLayout root and includes a RoundImageView and two plain View fields. Both inflate
 * overloads build the hierarchy and then hand it to bind, and bind can also wrap a root inflated
 * elsewhere. bind looks each id up under the root in declaration order and throws on the first one
 * absent, so no field of a built instance is null.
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
import com.daldemex.hskj.common.ui.view.RoundImageView;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView collect;

  /**
   * Typed only as View, so bind accepts any widget class under divide_view.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final ImageView eye;

  @NonNull
  public final ImageView soundsMute;

  @NonNull
  public final TextView timeProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView video;

  @NonNull
  public final View view;

  @NonNull
  public final TextView viewTimes;

  private VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorName,
      @NonNull RoundImageView avatar, @NonNull ImageView collect, @NonNull View divideView,
      @NonNull ImageView eye, @NonNull ImageView soundsMute, @NonNull TextView timeProgress,
      @NonNull TextView title, @NonNull ImageView video, @NonNull View view,
      @NonNull TextView viewTimes) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.avatar = avatar;
    this.collect = collect;
    this.divideView = divideView;
    this.eye = eye;
    this.soundsMute = soundsMute;
    this.timeProgress = timeProgress;
    this.title = title;
    this.video = video;
    this.view = view;
    this.viewTimes = viewTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller places getRoot where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; addView runs only when attachToParent is set, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to the error below with its id.
    int id;
    // id is overwritten just before each lookup, so a break leaves it holding the failing id; if
    // sounds_mute were gone, the error would name that entry even though the five earlier views
    // were found.
    missingId: {
      id = R.id.author_name;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.avatar;
      // Assigned as RoundImageView, so a view of another class under R.id.avatar fails with
      // ClassCastException rather than with the missing-view error.
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = rootView.findViewById(id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.eye;
      ImageView eye = rootView.findViewById(id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.sounds_mute;
      ImageView soundsMute = rootView.findViewById(id);
      if (soundsMute == null) {
        break missingId;
      }

      id = R.id.time_progress;
      TextView timeProgress = rootView.findViewById(id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_times;
      TextView viewTimes = rootView.findViewById(id);
      if (viewTimes == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the cast succeeds only for a
      // ConstraintLayout root.
      return new VideoItemBinding((ConstraintLayout) rootView, authorName, avatar, collect,
          divideView, eye, soundsMute, timeProgress, title, video, view, viewTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
