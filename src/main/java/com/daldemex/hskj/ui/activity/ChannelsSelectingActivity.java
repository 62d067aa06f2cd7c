/*
 * Shows the channel set picked by the IS_NEWS extra, split into a collected grid and an added grid
 * of three columns each. channels is loaded once, and both lists are filtered from it by each
 * item's collected flag, so every item lands in exactly one grid. Both adapters are rebuilt after
 * every change. Changes made without write-through only touch the in-memory items until the edit
 * button is tapped to finish, at which point saveChannels writes every flag to DataManager.
 */
package com.daldemex.hskj.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.daldemex.hskj.R;
import com.daldemex.hskj.common.adapter.ChannelAdapter;
import com.daldemex.hskj.common.data.ChannelItem;
import com.daldemex.hskj.common.data.DataManager;
import com.daldemex.hskj.common.ui.BaseActivity;
import com.daldemex.hskj.databinding.ActivityChannelsSelectingBinding;

import java.util.ArrayList;
import java.util.List;

public class ChannelsSelectingActivity extends BaseActivity {
    public static final String IS_NEWS = "IS_NEWS";
    public ActivityChannelsSelectingBinding vb;
    /**
     * True while the label reads 完成, and false while it reads 编辑.
     */
    public boolean editMode = false;
    ChannelAdapter collectedChannelAdapter;
    ChannelAdapter addedChannelAdapter;
    DataManager db;
    List<ChannelItem> channels;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
        vb.editedButton.setOnClickListener(v -> {
            // The label text is the mode state: a tap on 编辑 enters edit mode, and a tap on 完成
            // leaves it and saves. Any other label changes nothing but still rebuilds the grids.
            if(vb.editedText.getText().toString().equals("编辑")){
                vb.editedText.setText("完成");
                editMode = true;
            }else if(vb.editedText.getText().toString().equals("完成")){
                vb.editedText.setText("编辑");
                editMode = false;
                saveChannels();
            }
            updateAdapters();
        });
        // Runs after loadData because the adapters are built from channels.
        setupAdapters();
    }

    void loadData(){
        db = DataManager.get();
        // Defaults to true when the extra is absent.
        boolean isNews = getIntent().getBooleanExtra(IS_NEWS, true);
        this.channels = db.queryChannels(isNews);
    }


    List<ChannelItem> selectedChannels(){
        List<ChannelItem> list = new ArrayList<>();
        for(ChannelItem item : channels){
            if(item.getIsCollected()){ list.add(item); }
        }
        return list;
    }
    List<ChannelItem> addedChannels(){
        List<ChannelItem> list = new ArrayList<>();
        for(ChannelItem item : channels){
            if(!item.getIsCollected()){ list.add(item); }
        }
        return list;
    }

    private void setupAdapters(){
        vb.collectedChannel.setLayoutManager(new GridLayoutManager(this, 3));
        vb.addedChannel.setLayoutManager(new GridLayoutManager(this, 3));
        updateAdapters();
    }

    void updateAdapters(){
        collectedChannelAdapter = new ChannelAdapter(true, selectedChannels(), this, R.layout.item_collected_channel);
        vb.collectedChannel.setAdapter(collectedChannelAdapter);

        addedChannelAdapter = new ChannelAdapter(false, addedChannels(), this, R.layout.item_added_channel);
        vb.addedChannel.setAdapter(addedChannelAdapter);
    }

    public void setCollected(ChannelItem channelItem, boolean isCollected ){
        setCollected(channelItem, isCollected, false);
    }

    /**
     * With writeIfFinished true the change goes straight to DataManager; otherwise only the item's
     * flag changes, and saveChannels writes it once edit mode ends.
     */
    public void setCollected(ChannelItem channelItem, boolean isCollected, boolean writeIfFinished ){
        if(writeIfFinished){
            db.setCollected(channelItem, isCollected);
        }else{
            channelItem.setIsCollected(isCollected);
        }
        updateAdapters();
    }

     public void saveChannels(){
        for(ChannelItem item : channels){
            db.setCollected(item, item.getIsCollected());
        }
    }

}
