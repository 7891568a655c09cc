/*
 * Positions below the list size show a picked image loaded with Glide, and the one position past
 * the end shows the add icon. All cells share one layout and view type, so the bound position
 * alone decides which content is drawn.
 */
package com.mitario.walkfit.function.setting.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;

/**
 * The strip of images picked for a feedback, then, while fewer than 4 are picked, the cell that
 * adds more.
 */
public class FeedBackImgAdapter extends BaseRecylerAdapter<LocalMedia> {
    private static final int MAX = 4;

    public FeedBackImgAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(createView(parent, R.layout.item_feedback_img)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView iv_img = holder.itemView.findViewById(R.id.iv_img);
        if (position < mList.size()) {
            LocalMedia media = mList.get(position);
            // The compressed file is loaded when the media has one; otherwise the original path is
            // used.
            String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
            Glide.with(mContext).load(path).into(iv_img);
        } else {
            iv_img.setImageResource(R.mipmap.ico_add_img);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 images give 3 cells, the last being the add cell; 4 images give exactly 4
        // cells and no add cell.
        return mList.size() < MAX ? mList.size() + 1 : mList.size();
    }
}
