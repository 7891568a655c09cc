/*
 * Declares one callback carrying the new step count as an int.
 */
package com.mitario.walkfit.home.sport.stepCount;

public interface StepValuePassListener
{
	/**计步*/
	void stepChanged(int stepCount);
}
