/*
 * Exposes the five child views of the custom_title_bar layout: a LinearLayout back button, the
 * back ImageView, and three TextViews for back text, title and right-hand text. Callers get an
 * instance either from inflate, which creates the views and then binds them, or from bind on a
 * view tree that already holds the layout. A failed lookup ends bind with a NullPointerException
 * before any instance exists, so a returned binding never holds null fields.
 */
package com.daldemex.hskj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldemex.hskj.R;

public final class CustomTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backTextButton;

  @NonNull
  public final ImageView backVector;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView textBack;

  @NonNull
  public final TextView textTitle;

  /**
   * Parameter order follows the lookup order in bind; three parameters are TextViews, so swapping
   * two of them would still compile but mix up the fields.
   */
  private CustomTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backTextButton, @NonNull ImageView backVector,
      @NonNull TextView rightText, @NonNull TextView textBack, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.backTextButton = backTextButton;
    this.backVector = backVector;
    this.rightText = rightText;
    this.textBack = textBack;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own ConstraintLayout root, with layout
    // params taken from parent when one is given.
    View root = inflater.inflate(R.layout.custom_title_bar, parent, false);
    // With true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTitleBarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Every lookup searches the whole subtree of rootView, so back_vector and text_back are
      // found wherever they sit, whether inside the back button or not.
      id = R.id.back_text_button;
      LinearLayout backTextButton = rootView.findViewById(id);
      if (backTextButton == null) {
        break missingId;
      }

      id = R.id.back_vector;
      ImageView backVector = rootView.findViewById(id);
      if (backVector == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.text_back;
      TextView textBack = rootView.findViewById(id);
      if (textBack == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass.
      return new CustomTitleBarBinding((ConstraintLayout) rootView, backTextButton, backVector,
          rightText, textBack, textTitle);
    }
    // For example, with only text_title missing, the four earlier lookups succeed, id ends as
    // R.id.text_title, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
