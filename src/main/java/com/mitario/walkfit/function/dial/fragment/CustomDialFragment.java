/*
 * Lets the user build a custom watch dial: two three-column grids pick a style and a position, and
 * the large preview in iv_custom_src is the drawable that DialUtil.style returns for that pair. A
 * pair of tab labels switches which grid is visible. A tap in either grid tells the other adapter
 * the new index and then redraws the preview. Tapping the background opens a single-image gallery
 * picker with a square crop. The chosen compressed file path is handed to both adapters and shown,
 * circle-cropped, as the background.
 */
package com.mitario.walkfit.function.dial.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.mitario.walkfit.utils.GlideEngine;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.ImageUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;
import com.mitario.walkfit.base.fragment.BaseFragment;
import com.mitario.walkfit.function.dial.adapter.DialPositionAdapter;
import com.mitario.walkfit.function.dial.adapter.DialStyleAdapter;
import com.mitario.walkfit.function.dial.bean.DialPositionBean;
import com.mitario.walkfit.function.dial.bean.DialStyleBean;
import com.mitario.walkfit.function.dial.util.DialUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义表盘
 */
public class CustomDialFragment extends BaseFragment {
    /**
     * Assigned from the layout by CustomDialFragment_ViewBinding, which writes these fields
     * directly, so they cannot be private.
     */
    @BindView(R.id.iv_custom_bg)
    ImageView iv_custom_bg;
    @BindView(R.id.iv_custom_src)
    ImageView iv_custom_src;
    @BindView(R.id.tv_style_dial)
    TextView tv_style_dial;
    @BindView(R.id.tv_position_dial)
    TextView tv_position_dial;


    @BindView(R.id.rl_style)
    RecyclerView rl_style;
    /**
     * Created in initStyleRecycler; its selected index is the first argument to DialUtil.style.
     */
    DialStyleAdapter styleAdapter;
    @BindView(R.id.rl_position)
    RecyclerView rl_position;
    /**
     * Created in initPositionRecycler; its selected index is the second argument to
     * DialUtil.style.
     */
    DialPositionAdapter positionAdapter;

    @Override
    protected void init() {
        // The adapters are created in these two calls. They must run before the list setup, which
        // calls setList on both adapters, and before setStyleAndPosition, which reads their
        // selections.
        initStyleRecycler();
        initPositionRecycler();

        initStyleList();
        initPositionList();

        // Opens on the style tab.
        selectStylrOrPosition(1);
        ImageUtils.loadHead(mActivity,"",iv_custom_bg, R.mipmap.ico_dial_bg_default);
        setStyleAndPosition();
    }

    /**
     * Six styles with values 0 to 5. Each value equals the bean's grid position, and that position
     * is what a tap passes to positionAdapter.setStyle.
     */
    private void initStyleList() {
        List<DialStyleBean> list = new ArrayList<>();
        list.add(new DialStyleBean(0));
        list.add(new DialStyleBean(1));
        list.add(new DialStyleBean(2));
        list.add(new DialStyleBean(3));
        list.add(new DialStyleBean(4));
        list.add(new DialStyleBean(5));
        styleAdapter.setList(list);
    }

    /**
     * Five positions with values 0 to 4, each equal to its grid position, which a tap passes to
     * styleAdapter.setDailPosition.
     */
    private void initPositionList() {
        List<DialPositionBean> list = new ArrayList<>();
        list.add(new DialPositionBean(0));
        list.add(new DialPositionBean(1));
        list.add(new DialPositionBean(2));
        list.add(new DialPositionBean(3));
        list.add(new DialPositionBean(4));
        positionAdapter.setList(list);
    }

    private void initPositionRecycler() {
        positionAdapter = new DialPositionAdapter(mActivity);
        // Three columns, so the five positions fill two rows.
        GridLayoutManager manager = new GridLayoutManager(mActivity,3);
        rl_position.setLayoutManager(manager);
        rl_position.setAdapter(positionAdapter);
        positionAdapter.setOnItemClickListener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Marks the tapped cell and passes the same index to the style adapter so its
                // cells reflect this position. It then redraws the large preview from both
                // selections.
                positionAdapter.setSelect(position);
                styleAdapter.setDailPosition(position);
                setStyleAndPosition();
            }
        });
    }

    private void initStyleRecycler() {
        styleAdapter = new DialStyleAdapter(mActivity);
        GridLayoutManager manager = new GridLayoutManager(mActivity,3);
        rl_style.setLayoutManager(manager);
        rl_style.setAdapter(styleAdapter);
        styleAdapter.setOnItemClickListener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {
                // Mirror of the position grid's handler: select here, inform the other adapter,
                // then refresh the preview.
                styleAdapter.setSelect(position);
                positionAdapter.setStyle(position);
                setStyleAndPosition();
            }
        });
    }

    /**
     * Called at start and after every tap in either grid. Because of this, the preview follows
     * both current selections.
     */
    private void setStyleAndPosition() {
        int dialId = DialUtil.style(styleAdapter.getSelect(),positionAdapter.getSelect());
        iv_custom_src.setImageResource(dialId);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_custom_dial;
    }

    @OnClick({R.id.tv_style_dial,R.id.tv_position_dial,R.id.iv_custom_bg})
    void click(View view){
        // Only the three views wired in the binding class call this method; any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.tv_style_dial:
                selectStylrOrPosition(1);
                break;
            case R.id.tv_position_dial:
                selectStylrOrPosition(2);
                break;
            case R.id.iv_custom_bg:
                showSelectImage();
                break;
        }
    }

    /**
     * A value of 1 shows the style grid and highlights its tab; any other value shows the position
     * grid, and click passes 2 for that case.
     */
    private void selectStylrOrPosition(int style) {
        switch (style) {
            case 1:
                tv_style_dial.setSelected(true);
                tv_position_dial.setSelected(false);
                rl_style.setVisibility(View.VISIBLE);
                rl_position.setVisibility(View.GONE);
                break;
            default:
                tv_style_dial.setSelected(false);
                tv_position_dial.setSelected(true);
                rl_style.setVisibility(View.GONE);
                rl_position.setVisibility(View.VISIBLE);
                break;
        }
    }
    
    protected void showSelectImage(){
        // Request code 188 must match the case in onActivityResult. The picker allows at most one
        // image, cropped to 1:1 and compressed, so the result carries a compressed path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new GlideEngine())
                .maxSelectNum(1)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .minimumCompressSize(100)
                .imageSpanCount(4)
                .selectionMode(2)
                .forResult(188);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through without effect.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection leaves the background and both adapters unchanged.
                    if(selectList.size()>0){
                        // Takes the compressed file path, which compress(true) in showSelectImage
                        // asks the picker to produce.
                        String cutString = selectList.get(0).getCompressPath();
                        LogUtils.e("cutString:"+new Gson().toJson(selectList.get(0)));
                        uploadImage(cutString);
                    }
                    break;
            }
        }
    }

    private void uploadImage(String headUrl) {
        // Gives the same local path to both adapters. Glide then shows it circle-cropped in the
        // background view, caching both the source and the transformed image on disk.
        styleAdapter.setUrl(headUrl);
        positionAdapter.setUrl(headUrl);
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mActivity)
                .load(headUrl)
                .apply(options)
                .into(iv_custom_bg);
    }
}
