/*
 * Shows the reading record as a vertical list of visited video items. They are fetched once from
 * DataManager in onCreate and drawn by VideosAdapter with the video_item rows that
 * VideoItemBinding describes.
 */
package com.daldemex.hskj.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldemex.hskj.R;
import com.daldemex.hskj.common.adapter.VideosAdapter;
import com.daldemex.hskj.common.data.DataManager;
import com.daldemex.hskj.common.data.NewsItem;
import com.daldemex.hskj.common.data.VideoItem;
import com.daldemex.hskj.common.ui.BaseActivity;
import com.daldemex.hskj.databinding.ActivityReadRecordBinding;

import java.util.List;

public class ReadRecordActivity extends BaseActivity {
    public ActivityReadRecordBinding viewBinding;
    private List<NewsItem> news;
    private List<VideoItem> videos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(controller != null){
            // The light status bar appearance is requested only when the base activity supplied a
            // controller.
            controller.setAppearanceLightStatusBars(true);
        }

        DataManager db = DataManager.get();
        // queryVisitedItems takes the item class, here VideoItem, and its result goes to the
        // adapter as is.
        videos = db.queryVisitedItems(VideoItem.class);
        viewBinding.readRecordList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        viewBinding.readRecordList.setAdapter(new VideosAdapter(videos, this, R.layout.video_item));
    }
}
