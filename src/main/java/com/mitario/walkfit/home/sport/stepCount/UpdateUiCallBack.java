/*
 * Declares one callback, updateUi, handing its implementer a step number.
 */
package com.mitario.walkfit.home.sport.stepCount;

/**
 * 调用此来更新UI界面上的步数
 */
public interface UpdateUiCallBack
{
	void updateUi(int stepNum);
}
