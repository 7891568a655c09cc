package com.mitario.walkfit.viewModule.history;

/**
 * One bar of a history chart: its label and its value as text.
 */
public class HistoryDataBean {
    private final String label;
    private final String value;

    public HistoryDataBean(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
