// Stand-in for MPAndroidChart (not served by any registry reached here): only what the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {
    List<T> getValues();

    String getLabel();

    /** The colour of the i-th value (or of the i-th part of a stack); colours repeat. */
    int getColor(int index);

    boolean isDrawValuesEnabled();
}
