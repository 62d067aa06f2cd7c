/*
 * Inflates activity_feedback and finds its submit button, its text input and its counter, keeping
 * them as public final fields. The fields are assigned only after all three lookups succeed. The
 * three-argument inflate is the entry point that BaseActivity reaches by reflection, always with
 * attachToParent false.
 */
package com.daldemex.hskj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldemex.hskj.R;

/**
 * Holds the input, its counter and the submit button of activity_feedback.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView leftNumber;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull EditText content, @NonNull TextView leftNumber) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.content = content;
    this.leftNumber = leftNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params. The explicit
    // addView covers callers that ask to attach, and they must pass a parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of the block keeps id at the last ID searched. The code after the block can
    // therefore name the missing view without its own bookkeeping.
    missingId: {
      id = R.id.button_submit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left_number;
      TextView leftNumber = rootView.findViewById(id);
      if (leftNumber == null) {
        break missingId;
      }

      // The LinearLayout cast holds only while the layout's top element is a LinearLayout.
      return new ActivityFeedbackBinding((LinearLayout) rootView, buttonSubmit, content,
          leftNumber);
    }
    // If the layout lacks left_number, the message ends in id/left_number, the entry name
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
