/*
 * Screen that lists the current user's stored sport records and shows their total distance in
 * kilometres or miles. init sets up the title, list and unit label, then queryLocalData reads
 * every record for the user once. If any records exist, loadListData turns them into header and
 * row items for SportGroupAdapter and the total is shown. If there are none, the empty-state view
 * is shown with a total of 0.00. The unit label and the distance value both depend on
 * UnitUtils.isLengthKMShow, so they always agree.
 */
package com.mitario.walkfit.home.sport;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.ys.module.log.LogUtils;
import com.mitario.walkfit.R;
import com.mitario.walkfit.base.activity.BaseActivity;
import com.mitario.walkfit.base.title.TitleBar;
import com.mitario.walkfit.databaseMoudle.sport.SportDataEntity;
import com.mitario.walkfit.databaseMoudle.sport.SportServiceImpl;
import com.mitario.walkfit.home.sport.adapter.SportGroupAdapter;
import com.mitario.walkfit.utils.UnitUtils;
import com.mitario.walkfit.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class SportHistoryActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tb_title;
    @BindView(R.id.sport_distance_tv)
    TextView sport_distance_tv;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.no_hb_tip_box)
    View viewOfNotData;
    private SportGroupAdapter sportGroupAdapter;

    @BindView(R.id.distance_unit_tv)
    TextView distance_unit_tv;

    @Override
    protected void init() {
        tb_title.setTitle(R.string.history_text);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(SportHistoryActivity.this, R.color.line_color)));
        // The override only calls the base hook, so tapping a row currently has no effect beyond
        // the adapter's default.
        sportGroupAdapter = new SportGroupAdapter() {
            @Override
            protected void onChildItemClick(SportGroupAdapter.SportItem item, int position) {
                super.onChildItemClick(item, position);
            }
        };
        if (UnitUtils.isLengthKMShow()) {
            distance_unit_tv.setText(R.string.km_txt);
        } else {
            distance_unit_tv.setText(R.string.mile_txt);
        }
        recyclerView.setAdapter(sportGroupAdapter);
        queryLocalData();
    }

    /**
     * Reads the data synchronously on the calling thread and decides between the list and the
     * empty-state view.
     */
    private void queryLocalData() {
        List<SportDataEntity> sportDataList = SportServiceImpl.getInstance().getAllSportDataList(UserUtils.getUserId());
        LogUtils.e("最近7天的数据==>" + new Gson().toJson(sportDataList));
        /*
         * 展示运动距离
         * */
        if (sportDataList != null && sportDataList.size() > 0) {
            viewOfNotData.setVisibility(View.GONE);
            loadListData(sportDataList);
            // The total comes from a separate service query rather than from the list. For
            // example, 2500 m becomes 2.5 km, which is then converted by kmCmValue only when miles
            // are shown.
            float totalMeters = SportServiceImpl.getInstance().totalDistanceM(UserUtils.getUserId());
            float distance = totalMeters / 1000f;
            if (!UnitUtils.isLengthKMShow()) {
                distance = UnitUtils.kmCmValue(distance);
            }
            // String.format without a locale uses the device default, so the decimal separator can
            // be a comma.
            sport_distance_tv.setText(String.format("%.2f",distance));
        } else {
            viewOfNotData.setVisibility(View.VISIBLE);
            sport_distance_tv.setText("0.00");
        }
    }


    /**
     * Builds one type-1 header from the first record, then one type-2 row for every record. For
     * example, three records give four items, all under a single date header.
     */
    private void loadListData(List<SportDataEntity> sportDataList) {
        List<SportGroupAdapter.SportItem> listItems = new ArrayList<>();
        if (sportDataList != null && sportDataList.size() > 0) {
            SportGroupAdapter.SportItem sportItem0 = new SportGroupAdapter.SportItem(1, sportDataList.get(0));
            listItems.add(sportItem0);
            for (SportDataEntity sportDataEntity : sportDataList) {
                SportGroupAdapter.SportItem sportItem = new SportGroupAdapter.SportItem(2, sportDataEntity);
                listItems.add(sportItem);
            }
        }
        sportGroupAdapter.setListItems(listItems);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sport_history;
    }
}
