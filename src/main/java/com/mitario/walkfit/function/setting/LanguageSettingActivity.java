/*
 * Lists the app's selectable languages, one row per LanguageBean, and lets the user pick one. init
 * sets the title and builds the list. The adapter's callback saves the chosen label through
 * LanguageUtil, re-highlights the row from the stored setting and then asks LanguageUtil to apply
 * the language to this activity. The setting saved in LanguageUtil is the state that both the
 * highlight and the choice depend on.
 */
package com.mitario.walkfit.function.setting;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ys.module.view.SpaceItemDecoration;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.function.setting.adapter.LanguageAdapter;
import com.mitario.walkfit.function.setting.adapter.LanguageBean;
import com.mitario.walkfit.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class LanguageSettingActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;

    @BindView(R.id.rlv_list)
    RecyclerView rlv_list;


    /**
     * Kept as a field so the selection callback can move the highlight after a choice.
     */
    LanguageAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_language_setting;
    }

    @Override
    protected void init() {
        tb_title.setTitle(R.string.language);

        initRecycler();
    }

    private void initRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);

        SpaceItemDecoration decoration = new SpaceItemDecoration(this, R.drawable.divider_shape_one);
        rlv_list.addItemDecoration(decoration);

        rlv_list.setLayoutManager(manager);
        mAdapter = new LanguageAdapter(this);
        rlv_list.setAdapter(mAdapter);

        // The list is filled first, then the current setting from LanguageUtil picks which label
        // the adapter marks as selected.
        mAdapter.setList(getLanguage());
        mAdapter.setSelectLabel(LanguageUtil.getLanguageSetting());
        mAdapter.setCallback(new LanguageAdapter.LanguageCallback() {
            @Override
            public void select(LanguageBean bean) {
                LanguageUtil.setLanguageSetting(bean.getLabel());
                // The highlight is taken from the value read back out of LanguageUtil rather than
                // from bean, so it shows what was actually stored.
                mAdapter.setSelectLabel(LanguageUtil.getLanguageSetting());
                // The change is applied to this open activity only after the label is saved and
                // shown as selected.
                LanguageUtil.setLanguageActivity(LanguageSettingActivity.this);
            }
        });

    }

    // label -1 follows the system language
    private List<LanguageBean> getLanguage(){
        // Builds 24 rows in display order: the system entry first, then labels 0 to 22, each
        // paired with its name string. The label is the value handed to setLanguageSetting when
        // the row is picked, e.g. choosing the row for language_5_text stores 5.
        List<LanguageBean> list = new ArrayList<>();
        list.add(new LanguageBean(-1,R.string.system_text));
        list.add(new LanguageBean(0,R.string.language_0_text));
        list.add(new LanguageBean(1, R.string.language_1_text));
        list.add(new LanguageBean(2, R.string.language_2_text));
        list.add(new LanguageBean(3, R.string.language_3_text));
        list.add(new LanguageBean(4,R.string.language_4_text));
        list.add(new LanguageBean(5,R.string.language_5_text));
        list.add(new LanguageBean(6,R.string.language_6_text));
        list.add(new LanguageBean(7,R.string.language_7_text));
        list.add(new LanguageBean(8,R.string.language_8_text));
        list.add(new LanguageBean(9,R.string.language_9_text));
        list.add(new LanguageBean(10,R.string.language_10_text));
        list.add(new LanguageBean(11,R.string.language_11_text));
        list.add(new LanguageBean(12,R.string.language_12_text));
        list.add(new LanguageBean(13,R.string.language_13_text));
        list.add(new LanguageBean(14,R.string.language_14_text));
        list.add(new LanguageBean(15,R.string.language_15_text));
        list.add(new LanguageBean(16,R.string.language_16_text));
        list.add(new LanguageBean(17,R.string.language_17_text));
        list.add(new LanguageBean(18,R.string.language_18_text));
        list.add(new LanguageBean(19,R.string.language_19_text));
        list.add(new LanguageBean(20,R.string.language_20_text));
        list.add(new LanguageBean(21,R.string.language_21_text));
        list.add(new LanguageBean(22,R.string.language_22_text));

        return list;
    }
}
