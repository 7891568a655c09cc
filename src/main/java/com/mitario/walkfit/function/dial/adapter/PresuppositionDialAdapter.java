/*
 * Adapter for the preset dial list. Each row's dial image comes from its bean's image reference,
 * is loaded by Glide as a circle and cached on disk, and is shown in a square a third of the
 * screen wide. It has no selection or shared image state: each tile depends only on its own bean
 * and on the screen width read in the constructor.
 */
package com.mitario.walkfit.function.dial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;
import com.mitario.walkfit.function.dial.bean.PresuppositionDialBean;

public class PresuppositionDialAdapter extends BaseRecylerAdapter<PresuppositionDialBean> {

    public int sceenWidth = 0;
    public WindowManager wm;

    public PresuppositionDialAdapter(BaseActivity context) {
        super(context);
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Read once when the adapter is built and used for every tile's size.
        sceenWidth = wm.getDefaultDisplay().getWidth();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(createView(viewGroup, R.layout.item_presupposition_dial));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewHolder viewHolder = (ViewHolder) holder;
        PresuppositionDialBean dialinfoBean = mList.get(position);

        ViewGroup.LayoutParams lp = viewHolder.ll_item.getLayoutParams();
        // Integer division gives a square side. For example, a width of 1080 gives 360 pixels.
        lp.width = sceenWidth / 3;
        lp.height = sceenWidth / 3;
        viewHolder.ll_item.setLayoutParams(lp);


        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The bean's image value becomes an Integer, which Glide loads as a drawable resource id.
        // It is cropped to a circle and cached on disk with every strategy.
        Glide.with(mContext).load(Integer.valueOf(dialinfoBean.getImg())).apply(requestOptions).into(viewHolder.iv_dial);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_dial)
        ImageView iv_dial;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
