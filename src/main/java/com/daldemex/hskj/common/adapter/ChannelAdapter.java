/*
 * Binds a list of channel items into rows for the channel-selection screen, with one adapter
 * instance per list. The collected flag is fixed at construction and decides whether rows offer
 * removal or addition. Clicks are forwarded to the owning ChannelsSelectingActivity through its
 * setCollected methods, and that activity's editMode field decides whether the delete buttons
 * show.
 */
package com.daldemex.hskj.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daldemex.hskj.R;
import com.daldemex.hskj.common.data.ChannelItem;
import com.daldemex.hskj.ui.activity.ChannelsSelectingActivity;

import java.util.List;

/**
 * 已经选择的频道项点击时提供删除功能
 * 未选择的频道项点击时提供添加功能
 */
public class ChannelAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final boolean collected;//true表示已经选择，false表示未选择
    private final List<ChannelItem> channelList;
    
    private final ChannelsSelectingActivity activity;
    
    private final Context mContext;
    private final LayoutInflater inflater;
    private final int layoutResId;

    public ChannelAdapter(boolean collected, List<ChannelItem> channelList, Context context, int layoutResId) {
        this.channelList = channelList;
        this.mContext = context;
        this.layoutResId = layoutResId;
        this.collected = collected;
        // The context must be a ChannelsSelectingActivity, or this cast throws ClassCastException
        // at construction.
        activity = (ChannelsSelectingActivity) context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutResId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ChannelItem channelItem = channelList.get(position);
        holder.setText(R.id.collected_text, channelItem.getName());

        if (collected) {//删除按钮
            View deleteView = holder.getView(R.id.edited_delete);
            // editMode is read only at bind time, so toggling it shows or hides the buttons only
            // after the rows are rebound.
            deleteView.setVisibility(activity.editMode ? View.VISIBLE : View.GONE);
            deleteView.setOnClickListener(view -> activity.setCollected(channelItem,false));
        } else {//item点击加入已选频道
            // Only the item view gets a listener here; in the collected list the delete button
            // alone reacts to clicks.
            holder.itemView.setOnClickListener(view -> activity.setCollected(channelItem,true,true));
        }
    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }
}
