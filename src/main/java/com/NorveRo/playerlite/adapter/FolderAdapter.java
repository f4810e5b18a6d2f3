/*
 * Binds a list of FolderInfo entries into RecyclerView rows, each showing the folder title and a
 * file count with a unit word. onCreateViewHolder inflates the folder row layout and wraps it in a
 * FolderViewHolder, which looks up both text views once. onBindViewHolder then fills those views
 * for the folder at that position.
 */
package com.NorveRo.playerlite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.NorveRo.playerlite.R;
import com.NorveRo.playerlite.model.FolderInfo;
import com.NorveRo.playerlite.model.MediaFileInfo;

import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String unitSuffix;
    private List<FolderInfo> folders;
    private Activity activity;

    public FolderAdapter(Activity activity, int layoutResID, ArrayList<FolderInfo> folders, String unitSuffix, ArrayList<ArrayList<MediaFileInfo>> mediaFiles) {
        this.unitSuffix = unitSuffix;
        this.activity = activity;
        this.folders = folders;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * The row position serves as the item id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder wrapperHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns a FolderViewHolder.
        FolderViewHolder folderViewHolder = (FolderViewHolder) wrapperHolder;
        FolderInfo folder = folders.get(i);
        folderViewHolder.titleView.setText(folder.getTitle());
        // The unit is made plural only when the count is above one. With unitSuffix "video", a
        // count of 3 gives "3 videos", while counts of 1 and 0 give "1 video" and "0 video".
        String unit = " " + unitSuffix;
        if (folder.getFileCount() > 1) {
            unit = unit + "s";
        }
        folderViewHolder.countView.setText(folder.getFileCount() + unit);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.folder_list_item, viewGroup, false);
        return new FolderViewHolder(inflate, viewType);
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        TextView countView;
        TextView titleView;

        public FolderViewHolder(View view, int i) {
            super(view);
            this.titleView = view.findViewById(R.id.folder_name);
            this.countView = view.findViewById(R.id.no_of_videos);
        }
    }
}
