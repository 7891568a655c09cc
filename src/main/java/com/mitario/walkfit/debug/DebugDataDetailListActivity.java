/*
 * Debug screen that shows the current user's stored step or sleep records as one grouped list.
 * init reads the "dataType" extra, creates the matching adapter, and fills it before attaching it
 * to the list. Each loader flattens the days into a header item (type 1) carrying the day's record
 * count, followed by one child item (type 2) per record. Days without records are skipped. Step
 * records are queried per day from the step service, while sleep records are decoded from JSON
 * stored on each day entity.
 */
package com.mitario.walkfit.debug;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.databaseMoudle.sleep.DayMinuteSleepEntity;
import com.mitario.walkfit.databaseMoudle.sleep.DaySleepEntity;
import com.mitario.walkfit.databaseMoudle.sleep.SleepServiceImpl;
import com.mitario.walkfit.databaseMoudle.step.DayMinuteStepEntity;
import com.mitario.walkfit.databaseMoudle.step.DayStepEntity;
import com.mitario.walkfit.databaseMoudle.step.StepServiceImpl;
import com.mitario.walkfit.debug.adapter.SleepDetailAdapter;
import com.mitario.walkfit.debug.adapter.StepDetailAdapter;
import com.mitario.walkfit.utils.UserUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DebugDataDetailListActivity extends BaseActivity {
    public static final int TYPE_STEP = 1;
    public static final int TYPE_SLEEP = 2;
    /**
     * ButterKnife view bindings, which must be bound before init touches them.
     */
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.tb_title)
    TitleBar tb_title;
    /**
     * Which record kind is shown. It is set once in init from the intent.
     */
    private int dataType = TYPE_STEP;
    private StepDetailAdapter stepDetailAdapter;
    private SleepDetailAdapter sleepDetailAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_debug_data_detail;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // A missing extra falls back to steps, and any value other than TYPE_SLEEP also shows
        // steps.
        dataType = intent.getIntExtra("dataType", TYPE_STEP);
        // With nested scrolling off, scroll events are not dispatched to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.line_color)));

        if (dataType != TYPE_SLEEP) {
            tb_title.setTitle("步数详情数据");
            stepDetailAdapter = new StepDetailAdapter();
            // The adapter must already exist here, because the loader hands its items to it
            // through setListItems.
            loadStepListData();
            recyclerView.setAdapter(stepDetailAdapter);
        } else {
            tb_title.setTitle("睡眠详情数据");
            sleepDetailAdapter = new SleepDetailAdapter();
            loadSleepListData();
            recyclerView.setAdapter(sleepDetailAdapter);
        }

    }

    private void loadStepListData() {
        List<StepDetailAdapter.StepItem> listDate = new ArrayList<>();

        // All stored days for the current user. If this is null or empty, the adapter still
        // receives an empty list.
        List<DayStepEntity> list7Date = StepServiceImpl.getInstance().listUserAllDayData(UserUtils.getUserId());
        if (list7Date != null && list7Date.size() > 0) {
            for (DayStepEntity date : list7Date) {
                // 1: 日期项
                StepDetailAdapter.StepItem groupItem = new StepDetailAdapter.StepItem(1);
                groupItem.setDate(date.getDateStr());


                List<DayMinuteStepEntity> dayMinuteStepEntities = StepServiceImpl.getInstance().queryDayMinuteDataListDesc(UserUtils.getUserId(), date.getDateStr());
                // The header is added only when its day has records, so its count always equals
                // the number of child rows that follow it.
                if (dayMinuteStepEntities != null && dayMinuteStepEntities.size() > 0) {

                    groupItem.setDataCount(dayMinuteStepEntities.size());
                    listDate.add(groupItem);//添加日期项

                    for (DayMinuteStepEntity dayMinuteStepEntity : dayMinuteStepEntities) {
                        // 2: 数据项
                        StepDetailAdapter.StepItem childItem = new StepDetailAdapter.StepItem(2);
                        childItem.setDayMinuteStepEntity(dayMinuteStepEntity);
                        listDate.add(childItem);//添加日期下的数据项
                    }
                }

            }
        }
        //添加分组数据
        stepDetailAdapter.setListItems(listDate);
    }

    private void loadSleepListData() {
        Gson gson = new Gson();
        Type dayMinuteSleepEntityFromJson = new TypeToken<List<DayMinuteSleepEntity>>() {
        }.getType();

        List<SleepDetailAdapter.SleepItem> listDate = new ArrayList<>();

        // Same grouping as the step loader, with the day's records taken from its JSON details
        // instead of a query.
        List<DaySleepEntity> list7Date = SleepServiceImpl.getInstance().listUserAllDayData(UserUtils.getUserId());
        if (list7Date != null && list7Date.size() > 0) {
            for (DaySleepEntity date : list7Date) {
                // 1: 日期项
                SleepDetailAdapter.SleepItem groupItem = new SleepDetailAdapter.SleepItem(1);
                groupItem.setDate(date.getDate());

                // The TypeToken keeps the List element type that erasure would drop. A null JSON
                // string yields null and the day is skipped, while malformed JSON throws
                // JsonSyntaxException.
                List<DayMinuteSleepEntity> dayMinuteSleepEntities = gson.fromJson(date.getJsonDetails(), dayMinuteSleepEntityFromJson);
                if (dayMinuteSleepEntities != null && dayMinuteSleepEntities.size() > 0) {

                    groupItem.setDataCount(dayMinuteSleepEntities.size());
                    listDate.add(groupItem);//添加日期项

                    for (DayMinuteSleepEntity data : dayMinuteSleepEntities) {
                        // 2: 数据项
                        SleepDetailAdapter.SleepItem childItem = new SleepDetailAdapter.SleepItem(2);
                        // Sleep child rows carry their day's date, copied from the header; step
                        // child rows do not.
                        childItem.setDate(groupItem.getDate());
                        childItem.setDayMinuteSleepEntity(data);
                        listDate.add(childItem);//添加日期下的数据项
                    }
                }
            }
        }
        //添加分组数据
        sleepDetailAdapter.setListItems(listDate);
    }
}
