/*
 * RecyclerView adapter that shows sport records as date header rows and time rows, built on
 * BaseGroupAdapter. Each SportItem holds a type, where 1 means a header and any other value means
 * a row, together with its SportDataEntity. loadItemViewType maps that type to a layout id.
 * instanceHolder passes the id to HrHolder, which looks up only the views of that layout. bindView
 * then fills the header's date, or the row's sport icon and start time, and sends row clicks to
 * onChildItemClick, which subclasses override.
 */
package com.mitario.walkfit.home.sport.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitario.walkfit.R;
import com.mitario.walkfit.databaseMoudle.sport.SportDataEntity;
import com.mitario.walkfit.home.fragment.measure.adapter.BaseGroupAdapter;

import java.text.SimpleDateFormat;

public class SportGroupAdapter extends BaseGroupAdapter<SportGroupAdapter.SportItem> {

  /**
   * 父节点、子节点布局
   */
  static final int VIEW_PARENT = R.layout.sport_group_item_parent;

  static final int VIEW_CHILD = R.layout.sport_group_item_child;


  /**
   * The null checks matter because a header holder never looks up the row views, and a row holder
   * never looks up the header date.
   */
  @Override
  protected void bindView(RecyclerView.ViewHolder holder, int position) {
    HrHolder hrHolder = (HrHolder) holder;

    final SportItem hrItem = mListItems.get(position);

    if (hrItem.getType() == 1) {
      //父节点
      //时间
      if (hrHolder.item_sport_parent_date_tv != null) {
        // startDate is treated as seconds, and multiplying by 1000L does the arithmetic in long.
        // For example, 1700000000 becomes 1700000000000 ms before formatting. SimpleDateFormat
        // uses the device's default time zone.
        hrHolder.item_sport_parent_date_tv.setText(new SimpleDateFormat("yyyy-MM-dd").
            format(hrItem.getSportDataEntity().getStartDate()* 1000L));
      }
      //运动类型 走 跑 登山
      if (hrHolder.item_child_type_iv != null) {
        hrHolder.item_child_type_iv.setVisibility(View.GONE);
      }
      //运动开始时间
      if (hrHolder.item_child_sport_datetime_tv != null) {
        hrHolder.item_child_sport_datetime_tv.setText("");
      }
    } else {
      //子节点
      //时间
      if (hrHolder.item_sport_parent_date_tv != null) {
        hrHolder.item_sport_parent_date_tv.setText("");
      }
      //运动类型 走 跑 登山
      if (hrHolder.item_child_type_iv != null) {
        // 0 shows walk, 1 shows run and 2 shows mountain; any other value sets no image here.
        switch (hrItem.getSportDataEntity().getSportType()) {
          case 0: {
            hrHolder.item_child_type_iv.setImageResource(R.mipmap.ico_sport_walk);
            break;
          }
          case 1: {
            hrHolder.item_child_type_iv.setImageResource(R.mipmap.ico_sport_run);
            break;
          }
          case 2: {
            hrHolder.item_child_type_iv.setImageResource(R.mipmap.ico_sport_mountain);
            break;
          }
        }
      }
      //运动开始时间
      if (hrHolder.item_child_sport_datetime_tv != null) {
        hrHolder.item_child_sport_datetime_tv.setText(new SimpleDateFormat("HH:mm:ss").format(hrItem.getSportDataEntity().getStartDate() * 1000L));
      }

      // Only rows get a click listener, and it captures the position from bind time.
      hrHolder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onChildItemClick(hrItem, position);
        }
      });
    }
  }


  @Override
  protected int loadItemViewType(int position) {
    // Type 1 gives the header layout; every other type gives the row layout.
    if (mListItems.get(position).getType() == 1) {
      return VIEW_PARENT;  // 父节点
    } else {
      return VIEW_CHILD;//子节点
    }
  }


  @Override
  protected RecyclerView.ViewHolder instanceHolder(View view, int viewType) {
    return new HrHolder(view, viewType);
  }


  /**
   * The default does nothing; a subclass overrides it to react to row taps.
   */
  protected void onChildItemClick(SportItem hrItem, int position) {

  }

  //region 静态数据
  public static class SportItem extends BaseListItem {
    private SportDataEntity sportDataEntity;

    /**
     * Leaves sportDataEntity null, while bindView reads it for every item, so items passed to the
     * adapter need an entity.
     */
    public SportItem(int type) {
      super(type);
    }

    public SportItem(int type, SportDataEntity sportDataEntity) {
      super(type);
      this.sportDataEntity = sportDataEntity;
    }

    public SportDataEntity getSportDataEntity() {
      return sportDataEntity;
    }

    public void setSportDataEntity(SportDataEntity sportDataEntity) {
      this.sportDataEntity = sportDataEntity;
    }

    @Override
    public String toString() {
      return "SportItem{" +
          "sportDataEntity=" + sportDataEntity +
          "} " + super.toString();
    }
  }


  //region HrHolder
  private static class HrHolder extends RecyclerView.ViewHolder {
    private TextView item_sport_parent_date_tv;

    private TextView item_child_sport_datetime_tv;

    private ImageView item_child_type_iv;

    int viewType;

    /**
     * Compares viewType to VIEW_PARENT, which works because loadItemViewType returns layout ids.
     */
    public HrHolder(View itemView, int viewType) {
      super(itemView);
      this.viewType = viewType;

      if (this.viewType == VIEW_PARENT) {
        //父节点数据
        item_sport_parent_date_tv = itemView.findViewById(R.id.item_sport_parent_date_tv);
      } else {
        //子节点数据
        item_child_sport_datetime_tv = itemView.findViewById(R.id.item_child_sport_datetime_tv);
        item_child_type_iv = itemView.findViewById(R.id.item_child_type_iv);
      }

    }
  }
  //endregion


  //endregion

}
