/*
 * Fills a RecyclerView from an array of drawable ids. getItemCount follows the array length,
 * onCreateViewHolder inflates the cell layout into a ThumbnailHolder, and onBindViewHolder loads
 * both images with Picasso and plays an entry animation. A click goes from the cell view to the
 * holder, which passes its current adapter position to the listener set in bindThumbnail. That
 * listener starts the item screen with the type name and position as extras.
 */
package com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.komai.kidslearningapp1.R;
import com.squareup.picasso.Picasso;
import com.jalretix.kidslearnabcd.learnnumber123.learncolors.learnday.Activitys.OpenItemActivity;

/**
 * Lists the thumbnails of one type. Each cell draws the shared background image behind its own
 * thumbnail, and a tap opens OpenItemActivity for that item.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter {

    private String typeName;
    private Context context;
    /**
     * The order of these ids sets the row order, and a row's index here is the position sent on
     * click.
     */
    private int[] thumbnailIds;
    private int backgroundImageId;
    private int lastBoundPosition = -1;

    public ThumbnailAdapter(Context context, int backgroundImageId, int[] thumbnailIds, String typeName) {
        this.context = context;
        this.typeName = typeName;
        this.thumbnailIds = thumbnailIds;
        this.backgroundImageId = backgroundImageId;
    }

    @Override
    public int getItemCount() {
        return thumbnailIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createThumbnailHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns holders from
        // createThumbnailHolder.
        bindThumbnail((ThumbnailHolder) viewHolder, position);
    }

    public void bindThumbnail(ThumbnailHolder holder, final int position) {
        Picasso.with(context).load(backgroundImageId).into(holder.backgroundView);
        Picasso.with(context).load(thumbnailIds[position]).into(holder.thumbnailView);
        // A new listener is set on every bind, which replaces the one a recycled holder kept from
        // its previous row.
        holder.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(context, OpenItemActivity.class);
                intent.putExtra("typeStr", typeName);
                // The position is sent as a String, so the receiver must read it with
                // getStringExtra. It comes from the holder's getAdapterPosition(), not from the captured position.
                intent.putExtra("position", "" + pos);
                context.startActivity(intent);
            }
        });

        // The animation is loaded and started on each bind, so rows also animate again when they
        // scroll back into view after being recycled.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.learning_up_from_bottom_shape);
        holder.itemView.startAnimation(animation);
        lastBoundPosition = position;
    }

    public ThumbnailHolder createThumbnailHolder(ViewGroup parent, int viewType) {
        return new ThumbnailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listner, parent, false));
    }

    public static class ThumbnailHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public ImageView backgroundView, thumbnailView;
        private OnItemClickListener clickListener;

        public ThumbnailHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.img_thumbnail);
            backgroundView = itemView.findViewById(R.id.bgImg);
            // The whole cell takes the click, not only the thumbnail image.
            itemView.setOnClickListener(this);
        }

        public void setClickListener(OnItemClickListener itemClickListener) {
            clickListener = itemClickListener;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place in the adapter and can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
