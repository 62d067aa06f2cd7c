/*
 * One page of the news pager, showing a vertical list of NewsItem entries. The owner creates it
 * with a position and an empty list, and later swaps in loaded data through updateData.
 * onCreateView hands whichever list is held at that moment to a new NewsAdapter.
 */
package com.daldemex.hskj.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldemex.hskj.R;
import com.daldemex.hskj.common.adapter.NewsAdapter;
import com.daldemex.hskj.common.data.NewsItem;
import com.daldemex.hskj.common.ui.BaseFragment;
import com.daldemex.hskj.databinding.FragmentNewsPageBinding;

import java.util.ArrayList;
import java.util.List;

public class NewsPageFragment extends BaseFragment {
    public FragmentNewsPageBinding vb;

    /**
     * Position given by the creating pager.
     */
    private final int index;
    private List<NewsItem> news;

    public NewsPageFragment(int pos, List<NewsItem> list) {
        this.index = pos;
        this.news = list;
    }

    public NewsPageFragment(int pos) {
        this(pos, new ArrayList<>());
    }

    /**
     * The system re-creates a restored page through this constructor.
     */
    public NewsPageFragment() {
        // A restored page starts with position 0 and an empty list.
        this(0);
    }

    public void updateData(List<NewsItem> list) {
        // Replaces the reference only; an adapter built earlier keeps the list it was given.
        this.news = list;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View root = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);

        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);
        }

        // Set up the recycler view
        vb.newsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Created on every view creation, so a view built after updateData shows the new list.
        vb.newsList.setAdapter(new NewsAdapter(news, getActivity(), R.layout.news_item));

        return root;
    }

}
