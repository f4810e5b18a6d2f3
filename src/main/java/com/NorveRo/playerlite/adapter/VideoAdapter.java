/*
 * Shows a list of MediaFileInfo videos in a RecyclerView, one row per entry with a thumbnail,
 * scrolling title, size and duration. onCreateViewHolder inflates the video row layout, and
 * VideoViewHolder keeps its views. onBindViewHolder loads the thumbnail through Glide, fills the
 * texts through MediaUtils and attaches a click handler. Tapping a row starts FloatingViewService
 * with the file's path, so playback happens in the floating window rather than in an activity.
 */
package com.NorveRo.playerlite.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.NorveRo.playerlite.R;
import com.NorveRo.playerlite.model.MediaFileInfo;
import com.NorveRo.playerlite.services.FloatingViewService;
import com.NorveRo.playerlite.util.MediaUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and read directly by getItemCount and onBindViewHolder, so changes to this list only
     * show up after a RecyclerView notify call.
     */
    public List<MediaFileInfo> videos;
    private Context context;

    public VideoAdapter(Activity activity, int layoutResId, ArrayList<MediaFileInfo> videos) {
        this.videos = videos;
        this.context = activity;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder wrapperHolder, int i) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) wrapperHolder;
        MediaFileInfo mediaFileInfo = videos.get(i);
        // Without a stored thumbnail, let Glide load a preview from the file itself
        if (mediaFileInfo.getThumbnail() == null) {
            // The request loads from the file path and crossfades in. It shows bg_file both while
            // loading and if the load fails, and crops the image to fill the icon.
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(mediaFileInfo.getPath());
            thumbnailRequest.transition(new DrawableTransitionOptions().crossFade());
            thumbnailRequest.apply(new RequestOptions().placeholder(R.drawable.bg_file).error(R.drawable.bg_file).centerCrop()).into(videoViewHolder.iconView);
        } else {
            Glide.with(context).load(mediaFileInfo.getThumbnail()).into(videoViewHolder.iconView);
        }
        videoViewHolder.titleView.setText(mediaFileInfo.getTitle());
        // Marking the title selected is what lets a marquee-ellipsized TextView scroll a long
        // name.
        videoViewHolder.titleView.setSelected(true);
        // The size text is the video's size, passed through formatFileSize.
        videoViewHolder.sizeView.setText(" Size: " + MediaUtils.formatFileSize(mediaFileInfo.getSize()));
        videoViewHolder.durationView.setText(MediaUtils.formatDuration(mediaFileInfo.getDuration()));
        // The listener captures this position's MediaFileInfo. Rebinding the holder to another row
        // replaces the listener, so a click sends the path of the row currently shown.
        videoViewHolder.layout.setOnClickListener(view -> context.startService(new Intent(context, FloatingViewService.class)
                .putExtra(FloatingViewService.EXTRA_PATH, mediaFileInfo.getPath())));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.video_list_item, viewGroup, false);
        return new VideoViewHolder(inflate, viewType);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView durationView;
        ImageView iconView;
        public RelativeLayout layout;
        TextView sizeView;
        TextView titleView;

        public VideoViewHolder(View view, int i) {

            super(view);
            this.titleView = view.findViewById(R.id.txtTitle);
            this.sizeView = view.findViewById(R.id.txtSize);
            this.durationView = view.findViewById(R.id.txtduration);
            this.iconView = view.findViewById(R.id.imgIcon);
            this.layout = view.findViewById(R.id.ll_list_videos);
        }
    }
}
