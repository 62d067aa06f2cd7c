/*
 * Binds news items into rows whose layout holds two alternative styles, one with a single
 * thumbnail and one with three, and picks the style for each item from its thumbnail count. Each
 * bind fills the text and collect icons in both styles, so whichever style is visible is correct.
 * Clicking a collect icon toggles the item's collected state through the DataManager singleton and
 * repaints the icons. Clicking the row marks the item visited and opens WebpageActivity with the
 * item's URL.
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
import com.daldemex.hskj.common.data.DataManager;
import com.daldemex.hskj.common.data.NewsItem;
import com.daldemex.hskj.ui.activity.WebpageActivity;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    private static final String TAG = "NewsAdapter";
    private final List<NewsItem> news;
    private final Context context;
    private final Integer layoutResId;
    private final LayoutInflater inflater;

    /**
     * Drawable ids for the two collect-icon states, shared by every adapter instance.
     */
    static int CollectedResId = R.drawable.collected;
    static int UnCollectedResId = R.drawable.uncollected;

    public NewsAdapter(List<NewsItem> newsList, Context context, Integer layoutResId) {
        this.news = newsList;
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
        // The position indexes the shared list directly, so the list must not change without
        // notifying the adapter.
        NewsItem newsItem = news.get(position);
        setupBaseInfo(holder, newsItem);
        setupCollect(holder, newsItem);
        setupThumbs(holder, newsItem);
        setupOnClick(holder, newsItem);
    }

    /**
     * Both styles get the same title and author because only one is visible, and the hidden one
     * must still be right if a recycled holder switches style.
     */
    private void setupBaseInfo(@NonNull ViewHolder holder, NewsItem newsItem) {
        holder.title1.setText(newsItem.getTitle());
        holder.title2.setText(newsItem.getTitle());
        holder.authorName1.setText(newsItem.getAuthorName());
        holder.authorName2.setText(newsItem.getAuthorName());
    }

    private void setupCollect(@NonNull ViewHolder holder, NewsItem newsItem) {
        updateCollected(holder,newsItem);//刷新
        // Both icons share one handler, and each bind replaces the listener, so the lambda always
        // holds the item currently bound to this holder.
        holder.collect1.setOnClickListener(view -> onCollectClick(holder, newsItem));
        holder.collect2.setOnClickListener(view -> onCollectClick(holder, newsItem));
    }

    private void onCollectClick(@NonNull ViewHolder holder, NewsItem newsItem) {
        // The new state is the inverse of the item's current flag; the icon is then redrawn from
        // the item, so it shows whatever flag the item holds after DataManager handles the call.
        DataManager.get().setCollected(newsItem,!isCollected(newsItem));
        updateCollected(holder, newsItem);
    }

    private boolean isCollected(NewsItem newsItem) {
        // A null flag counts as not collected.
        return newsItem.getIsCollected() == Boolean.TRUE;
    }

    private void updateCollected(@NonNull ViewHolder holder, NewsItem newsItem) {
        updateCollected(holder, isCollected(newsItem));
    }

    /**
     * Both icons are set together so the two styles never disagree.
     */
    private void updateCollected(@NonNull ViewHolder holder, boolean isCollected) {
        holder.collect1.setImageResource(isCollected ? CollectedResId : UnCollectedResId);
        holder.collect2.setImageResource(isCollected ? CollectedResId : UnCollectedResId);
    }

    private void setupThumbs(@NonNull ViewHolder holder, NewsItem newsItem) {
        // Three or more pictures switch to style2 and load only the first three. Fewer pictures
        // use style1 with only the first picture, or none. Both visibilities are set every time
        // because a recycled holder may still show the other style.
        if (newsItem.getThumbnailPics().size() >= 3) {
            holder.style1.setVisibility(View.GONE);
            holder.style2.setVisibility(View.VISIBLE);

            String thumbnailPic0 = newsItem.getThumbnailPics().get(0);
            Glide.with(context).load(thumbnailPic0).into(holder.newsImage1);

            String thumbnailPic1 = newsItem.getThumbnailPics().get(1);
            Glide.with(context).load(thumbnailPic1).into(holder.newsImage2);

            String thumbnailPic2 = newsItem.getThumbnailPics().get(2);
            Glide.with(context).load(thumbnailPic2).into(holder.newsImage3);
        } else {
            holder.style1.setVisibility(View.VISIBLE);
            holder.style2.setVisibility(View.GONE);

            // An empty list gives null as the model instead of calling get(0), which would throw
            // IndexOutOfBoundsException.
            String thumbnailPic = newsItem.getThumbnailPics().isEmpty() ? null : newsItem.getThumbnailPics().get(0);
            Glide.with(context).load(thumbnailPic).into(holder.newsImage);
        }
    }

    private void setupOnClick(@NonNull ViewHolder holder, NewsItem newsItem) {
        holder.itemView.setOnClickListener(view -> {
            // The item is marked visited before the page opens; WebpageActivity receives the link
            // under the "url" extra.
            DataManager.get().setVisited(newsItem, true);
            Intent intent = new Intent(context, WebpageActivity.class);
            intent.putExtra("url", newsItem.getUrl());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    /**
     * Looks up every view of both styles once per holder; an id missing from the inflated layout
     * leaves its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View style1, style2;
        public TextView title1, title2;
        public ImageView newsImage;
        public ImageView newsImage1, newsImage2, newsImage3;
        public TextView authorName1, authorName2;
        public ImageView collect1, collect2;

        public ViewHolder(View itemView) {
            super(itemView);

            style1 = itemView.findViewById(R.id.style1);
            style2 = itemView.findViewById(R.id.style2);

            title1 = itemView.findViewById(R.id.title1);
            title2 = itemView.findViewById(R.id.title2);

            newsImage = itemView.findViewById(R.id.news_image);

            newsImage1 = itemView.findViewById(R.id.news_image1);
            newsImage2 = itemView.findViewById(R.id.news_image2);
            newsImage3 = itemView.findViewById(R.id.news_image3);

            authorName1 = itemView.findViewById(R.id.author_name1);
            authorName2 = itemView.findViewById(R.id.author_name2);

            collect1 = itemView.findViewById(R.id.collect1);
            collect2 = itemView.findViewById(R.id.collect2);
        }
    }
}
