/*
 * Adapts a MediaFileInfo list to an ArrayAdapter-based list view, rendering rows like VideoAdapter
 * but without a click handler. getCount and getItem read the videos field. getView builds each row
 * through ListItemHolder, loads the thumbnail through Glide and fills the text fields using
 * MediaUtils.
 */
package com.NorveRo.playerlite.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.strings.StringDecoder;

import com.NorveRo.playerlite.R;
import com.NorveRo.playerlite.model.MediaFileInfo;
import com.NorveRo.playerlite.util.MediaUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends ArrayAdapter {
    Context context;
    List<MediaFileInfo> videos;

    public VideoListAdapter(Activity activity, int resource, ArrayList<MediaFileInfo> videos) {
        super(activity, resource, videos);
        this.videos = videos;
        this.context = activity;
    }

    @Override
    public int getCount() {
        return this.videos.size();
    }

    /**
     * Returns the raw list element, so getView must cast it back to MediaFileInfo.
     */
    @Override
    public Object getItem(int i) {
        return videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on every call and convertView is ignored, which is what the
        // suppressed ViewHolder lint check is about. The holder is also created fresh each time.
        View inflate = LayoutInflater.from(context).inflate(R.layout.video_list_item, viewGroup, false);
        ListItemHolder listItemHolder = new ListItemHolder(inflate, i);
        MediaFileInfo mediaFileInfo = (MediaFileInfo) getItem(i);
        // Without a stored thumbnail, let Glide load a preview from the file itself
        if (mediaFileInfo.getThumbnail() == null) {
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(context).load(mediaFileInfo.getPath());
            thumbnailRequest.transition(new DrawableTransitionOptions().crossFade());
            thumbnailRequest.apply(new RequestOptions().placeholder(R.drawable.bg_file).error(R.drawable.bg_file).centerCrop()).into(listItemHolder.iconView);
        } else {
            // A stored thumbnail is loaded as it is, with no placeholder, transition or crop.
            Glide.with(context).load(mediaFileInfo.getThumbnail()).into(listItemHolder.iconView);
        }
        listItemHolder.titleView.setText(mediaFileInfo.getTitle());
        listItemHolder.titleView.setSelected(true);
        // The size text is a decoded prefix followed by the formatted size.
        listItemHolder.sizeView.setText(StringDecoder.decodeString(245) + MediaUtils.formatFileSize(mediaFileInfo.getSize()));
        listItemHolder.durationView.setText(MediaUtils.formatDuration(mediaFileInfo.getDuration()));
        return inflate;
    }
}
