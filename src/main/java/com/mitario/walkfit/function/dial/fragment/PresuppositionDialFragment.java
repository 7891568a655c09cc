/*
 * Shows nine preset watch-dial images from app resources in a three-column grid. init only builds
 * the grid. The list is filled at the end of initRecycler, once the adapter exists and is
 * attached.
 */
package com.mitario.walkfit.function.dial.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mitario.walkfit.R;
import com.mitario.walkfit.base.adapter.BaseRecylerAdapter;
import com.mitario.walkfit.base.fragment.BaseFragment;
import com.mitario.walkfit.function.dial.adapter.PresuppositionDialAdapter;
import com.mitario.walkfit.function.dial.bean.PresuppositionDialBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 预设表盘
 */
public class PresuppositionDialFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Created in initRecycler; initList depends on it already being set.
     */
    PresuppositionDialAdapter mAdapter;

    @Override
    protected void init() {
        initRecycler();
    }

    private void initRecycler() {
        mAdapter = new PresuppositionDialAdapter(mActivity);
        // Three columns lay out the nine presets as three full rows.
        GridLayoutManager manager = new GridLayoutManager(mActivity,3);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, int position) {

            }
        });

        // Must follow adapter creation, since initList calls setList on mAdapter.
        initList();
    }

    private void initList() {
        List<PresuppositionDialBean> list = new ArrayList<>();
        // Each bean holds a drawable resource id, and the grid shows them in the order they are
        // added here.
        list.add(new PresuppositionDialBean(R.mipmap.dial_1));
        list.add(new PresuppositionDialBean(R.mipmap.dial_2));
        list.add(new PresuppositionDialBean(R.mipmap.dial_3));
        list.add(new PresuppositionDialBean(R.mipmap.dial_4));
        list.add(new PresuppositionDialBean(R.mipmap.dial_5));
        list.add(new PresuppositionDialBean(R.mipmap.dial_6));
        list.add(new PresuppositionDialBean(R.mipmap.dial_7));
        list.add(new PresuppositionDialBean(R.mipmap.dial_8));
        list.add(new PresuppositionDialBean(R.mipmap.dial_9));
        mAdapter.setList(list);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_presupposition_dial;
    }
}
