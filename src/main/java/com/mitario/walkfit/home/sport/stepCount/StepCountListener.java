/*
 * Declares one callback, countStep, which passes no step value to its implementer.
 */
package com.mitario.walkfit.home.sport.stepCount;

/**
 * 更新步数显示界面数据
 */
public interface StepCountListener {
    void countStep();
}
