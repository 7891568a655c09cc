package com.mitario.walkfit.function.setting.adapter;

/**
 * A row of the language list: the language's number (-1: follow the system) and its name.
 */
public class LanguageBean {
    private final int label;
    private final int content;

    public LanguageBean(int label, int content) {
        this.label = label;
        this.content = content;
    }

    public int getLabel() {
        return label;
    }

    /** The string resource of the language's name. */
    public int getContent() {
        return content;
    }
}
