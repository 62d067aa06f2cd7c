/*
 * Lists the user's collected news items in a vertical RecyclerView. DataManager is queried once in
 * onCreate, and each row is drawn with news_item, the layout behind NewsItemBinding.
 */
package com.daldemex.hskj.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldemex.hskj.R;
import com.daldemex.hskj.common.adapter.NewsAdapter;
import com.daldemex.hskj.common.data.DataManager;
import com.daldemex.hskj.common.data.NewsItem;
import com.daldemex.hskj.common.ui.BaseActivity;
import com.daldemex.hskj.databinding.ActivityMyCollectionBinding;

import java.util.List;

public class MyCollectionActivity extends BaseActivity {
    public ActivityMyCollectionBinding viewBinding;
    private List<NewsItem> news;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(controller != null){
            // Passes true here, unlike the agreement screens, to request the light status bar
            // appearance.
            controller.setAppearanceLightStatusBars(true);
        }

        DataManager db = DataManager.get();
        news = db.queryCollectedItems(NewsItem.class);
        viewBinding.myCollectionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        viewBinding.myCollectionList.setAdapter(new NewsAdapter(news, this, R.layout.news_item));
    }
}
