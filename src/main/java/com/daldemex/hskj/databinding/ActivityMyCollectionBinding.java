/*
 * Inflates activity_my_collection and finds its single list, kept as a public final RecyclerView
 * field. The field is set only if the lookup succeeds; otherwise an exception names the missing
 * ID. BaseActivity calls the three-argument inflate by reflection with attachToParent false.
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
 * Holds the list of activity_my_collection.
 */
public final class ActivityMyCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myCollectionList;

  private ActivityMyCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myCollectionList) {
    this.rootView = rootView;
    this.myCollectionList = myCollectionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is done separately and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.my_collection_list;
      RecyclerView myCollectionList = rootView.findViewById(id);
      if (myCollectionList == null) {
        break missingId;
      }

      // The LinearLayout cast fixes the type of the layout's top element.
      return new ActivityMyCollectionBinding((LinearLayout) rootView, myCollectionList);
    }
    // Without my_collection_list the message ends in id/my_collection_list, taken from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
