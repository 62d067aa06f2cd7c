/*
 * Holds typed references to the views of the news_item layout so callers need no findViewById
 * calls of their own. Both inflate methods end in bind, and bind can also wrap a root inflated
 * elsewhere. bind looks up the twelve child views in a fixed order and fails on the first one that
 * is absent, so every field of a built instance is non-null. getRoot returns the LinearLayout
 * those lookups ran against.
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
import androidx.viewbinding.ViewBinding;

import com.daldemex.hskj.R;

public final class NewsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorName1;

  @NonNull
  public final TextView authorName2;

  @NonNull
  public final ImageView collect1;

  @NonNull
  public final ImageView collect2;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final ImageView newsImage1;

  @NonNull
  public final ImageView newsImage2;

  @NonNull
  public final ImageView newsImage3;

  @NonNull
  public final LinearLayout style1;

  @NonNull
  public final LinearLayout style2;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  private NewsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView authorName1,
      @NonNull TextView authorName2, @NonNull ImageView collect1, @NonNull ImageView collect2,
      @NonNull ImageView newsImage, @NonNull ImageView newsImage1, @NonNull ImageView newsImage2,
      @NonNull ImageView newsImage3, @NonNull LinearLayout style1, @NonNull LinearLayout style2,
      @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.authorName1 = authorName1;
    this.authorName2 = authorName2;
    this.collect1 = collect1;
    this.collect2 = collect2;
    this.newsImage = newsImage;
    this.newsImage1 = newsImage1;
    this.newsImage2 = newsImage2;
    this.newsImage3 = newsImage3;
    this.style1 = style1;
    this.style2 = style2;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // and the attach is done by hand below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to the error below with its id.
    int id;
    // Each lookup stores its id before searching, so after a break id still names the view that
    // was missing; if title1 is absent, id holds R.id.title1 and the message names that resource.
    missingId: {
      id = R.id.author_name1;
      TextView authorName1 = rootView.findViewById(id);
      if (authorName1 == null) {
        break missingId;
      }

      id = R.id.author_name2;
      TextView authorName2 = rootView.findViewById(id);
      if (authorName2 == null) {
        break missingId;
      }

      id = R.id.collect1;
      ImageView collect1 = rootView.findViewById(id);
      if (collect1 == null) {
        break missingId;
      }

      id = R.id.collect2;
      ImageView collect2 = rootView.findViewById(id);
      if (collect2 == null) {
        break missingId;
      }

      id = R.id.news_image;
      ImageView newsImage = rootView.findViewById(id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_image1;
      ImageView newsImage1 = rootView.findViewById(id);
      if (newsImage1 == null) {
        break missingId;
      }

      id = R.id.news_image2;
      ImageView newsImage2 = rootView.findViewById(id);
      if (newsImage2 == null) {
        break missingId;
      }

      id = R.id.news_image3;
      ImageView newsImage3 = rootView.findViewById(id);
      if (newsImage3 == null) {
        break missingId;
      }

      id = R.id.style1;
      LinearLayout style1 = rootView.findViewById(id);
      if (style1 == null) {
        break missingId;
      }

      id = R.id.style2;
      LinearLayout style2 = rootView.findViewById(id);
      if (style2 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type throws
      // ClassCastException even though every child was found.
      return new NewsItemBinding((LinearLayout) rootView, authorName1, authorName2, collect1,
          collect2, newsImage, newsImage1, newsImage2, newsImage3, style1, style2, title1, title2);
    }
    // Turns the numeric id into its package:type/entry resource name so the message points at the
    // view that news_item lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
