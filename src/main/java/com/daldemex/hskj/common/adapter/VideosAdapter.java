/*
 * Binds video items into rows with a title, a thumbnail, an author avatar and name, and a collect
 * icon. The avatar comes from the item's URL through Glide. When no URL is given but an index is,
 * it comes instead from a local drawable that AvatarManager resolves from that index. Collect
 * clicks toggle the item's state through the DataManager singleton and repaint the icon from the
 * item, and row clicks mark the item visited and open WebpageActivity with its URL.
 */
package com.daldemex.hskj.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daldemex.hskj.R;
import com.daldemex.hskj.common.data.AvatarManager;
import com.daldemex.hskj.common.data.DataManager;
import com.daldemex.hskj.common.data.VideoItem;
import com.daldemex.hskj.common.ui.view.RoundImageView;
import com.daldemex.hskj.ui.activity.WebpageActivity;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {
    private static final String TAG = "VideosAdapter";
    private final List<VideoItem> videos;
    private final Context context;
    private final Integer layoutResId;
    private final LayoutInflater inflater;

    /**
     * Drawable ids for the two collect-icon states, shared by every adapter instance.
     */
    static int CollectedResId = R.drawable.collected;
    static int UnCollectedResId = R.drawable.uncollected;

    public VideosAdapter(List<VideoItem> videoList, Context context, Integer layoutResId) {
        this.videos = videoList;
        this.context = context;
        this.layoutResId = layoutResId;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutResId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VideoItem videoItem = videos.get(position);
        setupTitle(holder, videoItem);
        setupVideo(holder, videoItem);
        setupAuthor(holder, videoItem);
        setupCollect(holder, videoItem);
        setupOnClick(holder, videoItem);
    }

    private void setupTitle(@NonNull ViewHolder holder, VideoItem videoItem) {
        holder.title.setText(videoItem.getTitle());
    }

    private void setupOnClick(@NonNull ViewHolder holder, VideoItem videoItem) {
        holder.itemView.setOnClickListener(view -> {
            // The item is marked visited before WebpageActivity starts; the activity receives the
            // link under the "url" extra.
            DataManager.get().setVisited(videoItem, true);
            Intent intent = new Intent(context, WebpageActivity.class);
            intent.putExtra("url", videoItem.getUrl());
            context.startActivity(intent);
        });
    }

    private void setupVideo(@NonNull ViewHolder holder, VideoItem videoItem) {
        String url = videoItem.getThumbUrl();
        // Glide loads the thumbnail URL asynchronously into the video image view.
        Glide.with(context).load(url).into(holder.video);
    }

    private void setupAuthor(@NonNull ViewHolder holder, VideoItem videoItem) {
        String avatarUrl = videoItem.getAvatarUrl();
        Integer avatarIndex = videoItem.getAvatarIndex();
        // The URL wins whenever it is non-empty, and a missing index also forces the URL path, so
        // getAvatarResId is only called with a non-null index. For example, URL "" with index 2
        // takes the else branch and looks up the resource for index 2.
        if (avatarUrl.length() > 0 || avatarIndex==null) {
            //有url时按url加载头像
            Glide.with(context).load(avatarUrl).into(holder.avatar);
        }else{
            //没有提供url时用avatar_index索引找到本地保存的图片资源
            int resId = AvatarManager.getAvatarResId(context, avatarIndex);
            holder.avatar.setImageResource(resId);
        }
        holder.authorName.setText(videoItem.getAuthorName());
    }

    private void setupCollect(@NonNull ViewHolder holder, VideoItem videoItem) {
        updateCollected(holder,videoItem);//刷新
        // Each bind replaces the listener, so the lambda always refers to the item now bound to
        // this holder.
        holder.collect.setOnClickListener(view -> onCollectClick(holder, videoItem));
    }

    private void onCollectClick(@NonNull ViewHolder holder, VideoItem videoItem) {
        // The icon is redrawn from the item after the DataManager call, so it shows whatever flag
        // the item then holds.
        DataManager.get().setCollected(videoItem, !isCollected(videoItem));
        updateCollected(holder, videoItem);
    }

    private boolean isCollected(VideoItem videoItem) {
        // A null flag counts as not collected.
        return videoItem.getIsCollected() == Boolean.TRUE;
    }

    private void updateCollected(@NonNull ViewHolder holder, VideoItem videoItem) {
        updateCollected(holder, isCollected(videoItem));
    }

    private void updateCollected(@NonNull ViewHolder holder, boolean collected) {
        holder.collect.setImageResource(collected ? CollectedResId : UnCollectedResId);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView video;
        public RoundImageView avatar;
        public TextView authorName;
        public ImageView collect;
        /**
         * Looks up each child view once per holder; an id missing from the inflated layout leaves
         * its field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            video = itemView.findViewById(R.id.video);
            avatar = itemView.findViewById(R.id.avatar);
            authorName = itemView.findViewById(R.id.author_name);
            collect = itemView.findViewById(R.id.collect);
        }
    }
}
