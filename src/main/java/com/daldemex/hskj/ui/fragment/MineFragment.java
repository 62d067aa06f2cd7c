/*
 * Fills the profile screen: six click handlers that each start one activity, the user's nickname
 * and avatar, and two counts. onCreateView sets everything up once. onResume recomputes only the
 * two counts, so numbers changed in the collection or record screens show on return. Nickname and
 * avatar are set only when the view is created. Both counts come from DataManager queries, and
 * each is the size of the returned list.
 */
package com.daldemex.hskj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daldemex.hskj.common.data.AvatarManager;
import com.daldemex.hskj.common.data.DataManager;
import com.daldemex.hskj.common.data.NewsItem;
import com.daldemex.hskj.common.data.UserInfo;
import com.daldemex.hskj.common.data.VideoItem;
import com.daldemex.hskj.common.ui.BaseFragment;
import com.daldemex.hskj.databinding.FragmentMineBinding;
import com.daldemex.hskj.ui.activity.AboutUsActivity;
import com.daldemex.hskj.ui.activity.FeedbackActivity;
import com.daldemex.hskj.ui.activity.MyCollectionActivity;
import com.daldemex.hskj.ui.activity.PrivacyAgreementActivity;
import com.daldemex.hskj.ui.activity.ReadRecordActivity;
import com.daldemex.hskj.ui.activity.UserAgreementActivity;

/**
 * Profile screen with four buttons that open static pages, plus the collection and read-record
 * entries with their counts.
 */
public class MineFragment extends BaseFragment {
    public FragmentMineBinding vb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);
        }

        setupButtons();
        // Runs only here, so a nickname or avatar changed elsewhere shows only after the view is
        // created again.
        setupUserInfo();
        setupCollectionCount();
        setupReadRecordCount();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display onCreateView has already set these counts, so both queries run twice.
        setupCollectionCount();
        setupReadRecordCount();
    }

    void setupButtons() {
        vb.aboutUs.setOnClickListener(view -> startActivity(new Intent(getActivity(), AboutUsActivity.class)));
        vb.privacyPolicy.setOnClickListener(view -> startActivity(new Intent(getActivity(), PrivacyAgreementActivity.class)));
        vb.serviceRegulations.setOnClickListener(view -> startActivity(new Intent(getActivity(), UserAgreementActivity.class)));
        vb.helpAndFeedback.setOnClickListener(view -> startActivity(new Intent(getActivity(), FeedbackActivity.class)));
        vb.myCollection.setOnClickListener(view -> startActivity(new Intent(getActivity(), MyCollectionActivity.class)));
        vb.readRecord.setOnClickListener(view -> startActivity(new Intent(getActivity(), ReadRecordActivity.class)));
    }

    void setupUserInfo() {
        UserInfo userInfo = DataManager.get().getUserInfo();
        vb.userName.setText(userInfo.getNickName());
        // AvatarManager maps the stored avatar index to a drawable resource id.
        vb.avatar.setImageResource(AvatarManager.getAvatarResId(getContext(), userInfo.getAvatarIndex()));
    }

    private void setupCollectionCount() {
        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id; three collected NewsItem entries show as "3".
        vb.collectionCount.setText(String.valueOf(DataManager.get().queryCollectedItems(NewsItem.class).size()));
    }

    private void setupReadRecordCount() {
        // The read-record count is the number of visited VideoItem entries.
        vb.readRecordCount.setText(String.valueOf(DataManager.get().queryVisitedItems(VideoItem.class).size()));
    }
}
