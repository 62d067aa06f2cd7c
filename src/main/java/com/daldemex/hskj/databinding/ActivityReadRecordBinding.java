/*
 * Inflates activity_read_record and finds its one list, stored as a public final RecyclerView
 * field only when the lookup succeeds. BaseActivity uses the three-argument inflate by reflection,
 * always passing attachToParent false.
 */
package com.daldemex.hskj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daldemex.hskj.R;

/**
 * Holds the list of activity_read_record.
 */
public final class ActivityReadRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView readRecordList;

  private ActivityReadRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView readRecordList) {
    this.rootView = rootView;
    this.readRecordList = readRecordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only shapes the layout params. A caller asking to
    // attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_read_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.read_record_list;
      RecyclerView readRecordList = rootView.findViewById(id);
      if (readRecordList == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's top element to be one.
      return new ActivityReadRecordBinding((LinearLayout) rootView, readRecordList);
    }
    // If read_record_list is absent, getResourceName gives a name ending in id/read_record_list
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
