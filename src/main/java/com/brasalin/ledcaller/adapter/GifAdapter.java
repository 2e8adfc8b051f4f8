/*
 * Lists GIF entries by name and shows each one as a captured PNG from the app's assets, next to a
 * fixed user avatar. Binding tags each row view with its name and activates any row whose name
 * equals the content of the stored message record. Clicking a row reads that tag and opens
 * GifPreviewActivity with a shared-element transition. It then reports the row's index to the item
 * click listener.
 */
package com.brasalin.ledcaller.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dodoman.tape.ledcaller.R;
import com.brasalin.ledcaller.activity.GifPreviewActivity;
import com.brasalin.ledcaller.f.MessageRecord;
import com.brasalin.ledcaller.g.AppUtils;
import com.brasalin.ledcaller.g.RecordRepository;

public class GifAdapter extends BaseAdapter<String, GifAdapter.GifHolder> {

    public GifAdapter(Context context) {
        super(context);

        // Screen aspect ratio
        float aspectRatio = metrics.widthPixels * 1.0f / metrics.heightPixels;
        // Half the screen width for a GIF item
        int realWidth = metrics.widthPixels / 2;

        new LinearLayout.LayoutParams(realWidth, (int) (realWidth / aspectRatio));
    }

    @Override
    public void onBindViewHolder(@NonNull GifHolder holder, int position) {
        String gifName = getItem(position);

        // The tag carries the name to onClick, which only receives the view.
        holder.itemView.setTag(gifName);
        holder.itemView.setOnClickListener(this);

        Glide.with(context)
                .load(R.drawable.ic_list_usr)
                .into(holder.item_usr_head);

        Glide.with(context)
                .load(AppUtils.getAssetUri(AppUtils.getCapturePath(gifName)))
                .into(holder.item_image);

        MessageRecord record = RecordRepository.getOrCreateRecord();
        // Non-matching rows are set back to not activated, which matters because holders are
        // recycled between positions.
        holder.item_check_status.setActivated(gifName.equals(record.getContent()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        try {
            String fileName = (String) v.getTag();
            // Both the transition and startActivityForResult need an Activity context; any other
            // context throws here, and the catch only logs it.
            Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, v, context.getString(R.string.transition_key)).toBundle();
            ((Activity) context).startActivityForResult(new Intent(context, GifPreviewActivity.class)
                    .putExtra("PARAMS_KEY1", fileName), 0, bundle);
            if (listener != null) {
                // indexOf returns the first matching position, or -1 when the name is no longer in
                // the list.
                listener.onItemClick(this, items.indexOf(fileName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public GifHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_gif, viewGroup, false);
        return new GifHolder(view);
    }

    static class GifHolder extends RecyclerView.ViewHolder {

        ImageView item_image;
        ImageView item_usr_head;
        View item_check_status;

        public GifHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
