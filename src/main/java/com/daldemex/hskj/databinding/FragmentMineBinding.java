/*
 * Binds the fragment_mine layout, giving typed fields for user info (avatar, user_name), counters
 * (collection_count, read_record_count), two card containers and six LinearLayout rows such as
 * about_us and privacy_policy. The inflate overloads build the tree from R.layout.fragment_mine
 * and pass its root to bind. bind resolves the IDs one at a time in alphabetical order and fails
 * fast with the missing ID's resource name. Success yields an instance whose final fields all
 * refer to views found under getRoot().
 */
package com.daldemex.hskj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldemex.hskj.R;
import com.daldemex.hskj.common.ui.view.RoundImageView;

/**
 * Holds twelve required views of fragment_mine. avatar is a RoundImageView, and myTab and others
 * are CardViews.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView collectionCount;

  @NonNull
  public final LinearLayout helpAndFeedback;

  @NonNull
  public final LinearLayout myCollection;

  @NonNull
  public final CardView myTab;

  @NonNull
  public final CardView others;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final LinearLayout readRecord;

  @NonNull
  public final TextView readRecordCount;

  @NonNull
  public final LinearLayout serviceRegulations;

  @NonNull
  public final TextView userName;

  /**
   * Parameter order matches the lookup order in bind; six parameters are LinearLayouts and three
   * are TextViews, so swapping two of the same type would compile and silently bind the wrong
   * field.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout aboutUs,
      @NonNull RoundImageView avatar, @NonNull TextView collectionCount,
      @NonNull LinearLayout helpAndFeedback, @NonNull LinearLayout myCollection,
      @NonNull CardView myTab, @NonNull CardView others, @NonNull LinearLayout privacyPolicy,
      @NonNull LinearLayout readRecord, @NonNull TextView readRecordCount,
      @NonNull LinearLayout serviceRegulations, @NonNull TextView userName) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.avatar = avatar;
    this.collectionCount = collectionCount;
    this.helpAndFeedback = helpAndFeedback;
    this.myCollection = myCollection;
    this.myTab = myTab;
    this.others = others;
    this.privacyPolicy = privacyPolicy;
    this.readRecord = readRecord;
    this.readRecordCount = readRecordCount;
    this.serviceRegulations = serviceRegulations;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the fragment_mine root, which bind then searches.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Needs a non-null parent when true; the root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Twelve lookups run in turn. If several IDs are absent, about_us is reported before the
      // others.
      id = R.id.about_us;
      LinearLayout aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      // The assignment casts to RoundImageView; a plain ImageView with this ID throws
      // ClassCastException rather than the missing-view error.
      id = R.id.avatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.collection_count;
      TextView collectionCount = rootView.findViewById(id);
      if (collectionCount == null) {
        break missingId;
      }

      id = R.id.help_and_feedback;
      LinearLayout helpAndFeedback = rootView.findViewById(id);
      if (helpAndFeedback == null) {
        break missingId;
      }

      id = R.id.my_collection;
      LinearLayout myCollection = rootView.findViewById(id);
      if (myCollection == null) {
        break missingId;
      }

      // my_tab and others are resolved as androidx CardViews, so a view of another class under
      // these IDs fails the cast.
      id = R.id.my_tab;
      CardView myTab = rootView.findViewById(id);
      if (myTab == null) {
        break missingId;
      }

      id = R.id.others;
      CardView others = rootView.findViewById(id);
      if (others == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      LinearLayout privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      // read_record and read_record_count are separate IDs, so the row and its counter are bound
      // independently and need not be nested.
      id = R.id.read_record;
      LinearLayout readRecord = rootView.findViewById(id);
      if (readRecord == null) {
        break missingId;
      }

      id = R.id.read_record_count;
      TextView readRecordCount = rootView.findViewById(id);
      if (readRecordCount == null) {
        break missingId;
      }

      id = R.id.service_regulations;
      LinearLayout serviceRegulations = rootView.findViewById(id);
      if (serviceRegulations == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; it runs only after all lookups pass.
      return new FragmentMineBinding((ConstraintLayout) rootView, aboutUs, avatar, collectionCount,
          helpAndFeedback, myCollection, myTab, others, privacyPolicy, readRecord, readRecordCount,
          serviceRegulations, userName);
    }
    // If only user_name is missing, all eleven earlier lookups succeed, their results are
    // discarded, and the message names user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
