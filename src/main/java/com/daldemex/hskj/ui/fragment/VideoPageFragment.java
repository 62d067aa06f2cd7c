/*
 * One page of the video pager, showing a vertical list of VideoItem entries. It starts with an
 * empty list and receives loaded results through updateData. onCreateView builds a VideosAdapter
 * from whichever list is held at that moment.
 */
package com.daldemex.hskj.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldemex.hskj.R;
import com.daldemex.hskj.common.adapter.VideosAdapter;
import com.daldemex.hskj.common.data.VideoItem;
import com.daldemex.hskj.common.ui.BaseFragment;
import com.daldemex.hskj.databinding.FragmentVideoPageBinding;

import java.util.ArrayList;
import java.util.List;

public class VideoPageFragment extends BaseFragment {
    public FragmentVideoPageBinding vb;

    /**
     * Position assigned by the parent pager.
     */
    private final int index;
    private List<VideoItem> videos;

    public VideoPageFragment(int pos, List<VideoItem> list) {
        this.index = pos;
        this.videos = list;
    }

    public VideoPageFragment(int pos) {
        this(pos, new ArrayList<>());
    }

    /**
     * The system re-creates a restored page through this constructor.
     */
    public VideoPageFragment() {
        // A restored page starts with position 0 and no videos.
        this(0);
    }

    public void updateData(List<VideoItem> list) {
        // Swaps the reference only; an adapter already built keeps its old list.
        this.videos = list;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);

        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);
        }

        // Set up the video list
        vb.videosList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // A new adapter on each view creation, so a view built after updateData shows the loaded
        // videos.
        vb.videosList.setAdapter(new VideosAdapter(videos, getActivity(), R.layout.video_item));

        return root;
    }

}
