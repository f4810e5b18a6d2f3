/*
 * Holds the title, size, duration and icon views found in one inflated video row, so
 * VideoListAdapter.getView can fill them.
 */
package com.NorveRo.playerlite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.NorveRo.playerlite.R;

public class ListItemHolder {
    TextView durationView;
    ImageView iconView;
    TextView sizeView;
    TextView titleView;

    ListItemHolder(View view, int i) {
        this.titleView = view.findViewById(R.id.txtTitle);
        this.sizeView = view.findViewById(R.id.txtSize);
        this.durationView = view.findViewById(R.id.txtduration);
        this.iconView = view.findViewById(R.id.imgIcon);
    }
}
