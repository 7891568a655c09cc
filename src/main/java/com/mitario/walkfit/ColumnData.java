/*
 * Holds one bar of a column chart: a label fixed at construction, optional start and end date
 * strings, and a list of values that starts empty and can be replaced.
 */
package com.mitario.walkfit;

import java.util.ArrayList;
import java.util.List;

/**
 * One column of the column chart: its label, the period it covers and its values.
 */
public class ColumnData {
    private final String label;
    private String startDate;
    private String endDate;
    /**
     * getDataList returns this same list, so callers can add values in place without setDataList.
     */
    private List<Float> dataList = new ArrayList<>();

    public ColumnData(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<Float> getDataList() {
        return dataList;
    }

    public void setDataList(List<Float> dataList) {
        this.dataList = dataList;
    }

    @Override
    public String toString() {
        // Used for logging; the dates print as null until set.
        return "ColumnData{label='" + label + "', startDate='" + startDate + "', endDate='" + endDate + "', dataList=" + dataList + '}';
    }
}
