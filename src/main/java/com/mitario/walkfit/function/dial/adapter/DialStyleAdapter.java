/*
 * Adapter that shows dial tiles. Each tile shows the background image from url, with a style
 * graphic chosen by DialUtil from the tile's position and a fixed dial position, so each tile is
 * one style for the chosen position. Tiles are square and a third of the screen wide. The tile
 * whose position equals select is marked. Each setter calls notifyDataSetChanged, so changing the
 * position, the image or the selection redraws every tile.
 */
package com.mitario.walkfit.function.dial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ys.module.utils.ImageUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;
import com.mitario.walkfit.function.dial.bean.DialStyleBean;
import com.mitario.walkfit.function.dial.util.DialUtil;

public class DialStyleAdapter extends BaseRecylerAdapter<DialStyleBean> {

    /**
     * Captured once in the constructor and used to size the tiles. It does not change if the
     * display changes later.
     */
    public int sceenWidth = 0;
    public WindowManager wm;
    private int dailPosition = 0; //背景位置
    /**
     * Adapter position of the marked tile, starting at 0. A value outside the list marks no tile.
     */
    private int select = 0;

    /**
     * Background image address shared by every tile.
     */
    private String url;


    public DialStyleAdapter(BaseActivity context) {
        super(context);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        sceenWidth = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(createView(viewGroup, R.layout.item_style_dial));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        DialStyleBean dialinfoBean = mList.get(position);

        ViewGroup.LayoutParams lp = viewHolder.ll_item.getLayoutParams();
        // Integer division makes a square a third of the width wide. For example, a width of 720
        // gives 240-pixel tiles.
        lp.width = sceenWidth / 3;
        lp.height = sceenWidth / 3;
        viewHolder.ll_item.setLayoutParams(lp);

        viewHolder.view_select.setSelected(select == position);

        // The tile position is the first argument and dailPosition the second, the reverse of
        // DialPositionAdapter, so each tile here stands for a style.
        viewHolder.iv_style_dial.setImageResource(DialUtil.style(position, dailPosition));
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
        // Concatenation turns a null url into the text "null". The default dial mipmap is the
        // image used for the placeholder.
        ImageUtils.loadHead(mContext, "" + url, viewHolder.iv_dial, R.mipmap.ico_dial_bg_default);
    }

    public int getDailPosition() {
        return dailPosition;
    }

    public void setDailPosition(int dailPosition) {
        this.dailPosition = dailPosition;
        // Redraws all tiles, because every overlay depends on this value.
        notifyDataSetChanged();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
        notifyDataSetChanged();
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_dial)
        ImageView iv_dial;
        @BindView(R.id.iv_style_dial)
        ImageView iv_style_dial;
        @BindView(R.id.view_select)
        View view_select;
        @BindView(R.id.ll_item)
        FrameLayout ll_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
