/*
 * Builds the video tab: a pager with one VideoPageFragment per selected video channel, titled by
 * channel name. onCreateView registers on the event bus and sets up the adapter before
 * refreshData, which depends on db and pagerAdapter. refreshData rebuilds the pages and starts one
 * asynchronous loadVideos per channel. Each success fills its page and posts a
 * NewsDataChangeEvent, and the main-thread subscriber refreshes the pager.
 */
package com.daldemex.hskj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.daldemex.hskj.common.data.ChannelItem;
import com.daldemex.hskj.common.data.DataManager;
import com.daldemex.hskj.common.data.VideoItem;
import com.daldemex.hskj.common.ui.BaseFragment;
import com.daldemex.hskj.common.utils.EventUtils;
import com.daldemex.hskj.databinding.FragmentVideoBinding;
import com.daldemex.hskj.ui.activity.ChannelsSelectingActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment {
    public FragmentVideoBinding vb;

    /**
     * Set in initViewPager; refreshData depends on it.
     */
    DataManager db;
    List<ChannelItem> channels;

    private FragmentPagerAdapter pagerAdapter;
    /**
     * Parallel with fragments: index i in both is channel i.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<VideoPageFragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);
        }

        // Registration must precede results so onDataChangeEvent receives them.
        EventUtils.register(this);

        initViewPager();
        refreshData();

        vb.channel.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ChannelsSelectingActivity.class);
            // false tells the selection screen to edit video channels rather than news channels.
            intent.putExtra(ChannelsSelectingActivity.IS_NEWS, false);
            getActivity().startActivity(intent);
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds on every resume so new channel choices appear; on first display this repeats
        // the rebuild and the queries done in onCreateView.
        refreshData();
    }

    private void initViewPager() {
        db = DataManager.get();
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            // The instance hashCode differs for each new page, so the pager creates fresh
            // fragments instead of reusing cached ones under the old position's id.
            @Override
            public long getItemId(int position) {
                // ensure the fragments always refresh
                return fragments.get(position).hashCode();
            }

            @Override
            public int getItemPosition(Object object) {
                // Forces every page to be replaced on each notifyDataSetChanged.
                return POSITION_NONE;
            }
        };

        vb.viewpager.setAdapter(pagerAdapter);

        vb.tabs.setupWithViewPager(vb.viewpager);
    }

    private void refreshData() {
        fragments.clear();
        titles.clear();

        // false selects the video channels; an empty result leaves the pager with no pages.
        channels = db.querySelectedChannels(false);

        for (int i = 0; i < channels.size(); i++) {
            fragments.add(new VideoPageFragment(i));
            titles.add(channels.get(i).getName());

            // Must follow the add, since query fetches the page by index.
            query(i, channels.get(i).getEnName());
        }

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * The page at index is captured here, so a result that arrives after a rebuild goes to its own
     * page. Failures are ignored, so that page stays empty.
     */
    private void query(int index, String enName) {
        VideoPageFragment page = fragments.get(index);

        DataManager.get().loadVideos(getActivity(), enName,
                new DataManager.JsonCallback<VideoItem>() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onSuccess(List<VideoItem> videoList) {
                        page.updateData(videoList);

                        // The news event type is reused, so a video load also triggers
                        // HomeFragment's refresh while it is registered.
                        EventUtils.post(new EventUtils.NewsDataChangeEvent());
                    }
                });

    }

    /**
     * Delivered on the main thread, as the pager refresh requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChangeEvent(EventUtils.NewsDataChangeEvent evt) {
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventUtils.unregister(this);
    }
}
