/*
 * Builds the news tab: a pager with one NewsPageFragment per selected news channel, and tab titles
 * taken from the channel names. onCreateView registers on the event bus and sets up the adapter,
 * and only then calls refreshData, because refreshData needs db and pagerAdapter. refreshData
 * rebuilds the page and title lists and starts one asynchronous loadNews per channel. Each
 * successful load fills its page and posts an event, and the main-thread subscriber turns that
 * event into a pager refresh.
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
import com.daldemex.hskj.common.data.NewsItem;
import com.daldemex.hskj.common.ui.BaseFragment;
import com.daldemex.hskj.common.utils.EventUtils;
import com.daldemex.hskj.databinding.FragmentHomeBinding;
import com.daldemex.hskj.ui.activity.ChannelsSelectingActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    public FragmentHomeBinding vb;

    /**
     * Assigned in initViewPager, so refreshData can only run after it.
     */
    DataManager db;
    List<ChannelItem> channels;

    private FragmentPagerAdapter pagerAdapter;
    /**
     * Kept parallel with fragments: entry i of each belongs to channel i, and the adapter reads
     * both by the same position.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<NewsPageFragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);

        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);
        }

        // Must be registered before any query result arrives, or onDataChangeEvent would miss the
        // posted events.
        EventUtils.register(this);

        initViewPager();
        refreshData();

        // Sends no IS_NEWS extra, unlike the video tab, so the selection screen gets whatever
        // default it uses.
        vb.channel.setOnClickListener(
                v -> getActivity().startActivity(new Intent(getActivity(), ChannelsSelectingActivity.class))
        );

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the pages each time the fragment resumes, so channels chosen in the selection
        // screen appear on return. On first display both onCreateView and onResume run
        // refreshData, so every channel is queried twice.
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

            // A new page instance almost always has a new hashCode, so the pager asks getItem for
            // the new fragment instead of reusing one it cached under the old id for that
            // position.
            @Override
            public long getItemId(int position) {
                // ensure the fragments always refresh
                return fragments.get(position).hashCode();
            }

            // Makes the pager drop and re-request every page on each notifyDataSetChanged.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };

        vb.viewpager.setAdapter(pagerAdapter);

        vb.tabs.setupWithViewPager(vb.viewpager);
    }

    private void refreshData() {
        // If no channel is selected, both lists stay empty and the pager shows no pages.
        fragments.clear();
        titles.clear();

        channels = db.querySelectedChannels(true);

        for (int i = 0; i < channels.size(); i++) {
            fragments.add(new NewsPageFragment(i));
            titles.add(channels.get(i).getName());

            // Runs after the add because query looks the page up by this index.
            query(i, channels.get(i).getEnName());
        }

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * The page at index is captured here, so a result that arrives after a rebuild goes to its own
     * page and not to whatever page now sits at that position. Failures and raw responses are
     * ignored, so that page keeps its empty list.
     */
    private void query(int index, String enName) {
        NewsPageFragment page = fragments.get(index);
        DataManager.get().loadNews(getActivity(), enName,
                new DataManager.JsonCallback<NewsItem>() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onSuccess(List<NewsItem> newsList) {
                        page.updateData(newsList);

                        // VideoFragment posts the same event type, so either tab's results also
                        // refresh the other tab's pager while both are registered.
                        EventUtils.post(new EventUtils.NewsDataChangeEvent());
                    }
                });
    }

    /**
     * MAIN delivery runs the adapter refresh on the UI thread, whatever thread the load callback
     * used.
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
