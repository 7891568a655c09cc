/*
 * Estimates distance from steps and calories from distance.
 */
package com.mitario.walkfit.home.sport.stepCount;

public class StepUtils {
    public static final int SPORT_TYPE_WALK = 1;
    public static final int SPORT_TYPE_RUN = 2;
    public static final int SPORT_TYPE_BICYCLE = 3;

    public static float getDistanceByStep(int step, int height) {
        float distance;
        if (height <= 0) {
            distance = step * 0.7f;
        } else {
            // Treats height as centimetres: 170 gives 1.7 × 0.45 = 0.765 per step, so 1000 steps
            // give 765; a height of zero or less falls back to 0.7 per step.
            float hei = (float) height / 100 * 0.45f;
            distance = step * hei;
        }
        return distance;
    }

    /**
     * 根据移动的距离计算卡路里
     *
     * @param distance 距离 单位米
     * @param weight 体重
     * @param sportType 运动类型
     * @return 卡路里
     */
    public static float getCalorieByDistance(float distance, int weight, int sportType) {
        float calorie = 0;
        float value = 0.8214f;
        // An unknown sport type keeps the walking factor.
        switch (sportType) {
            case SPORT_TYPE_WALK:
                value = 0.8214f;
                break;
            case SPORT_TYPE_RUN:
                value = 1.036f;
                break;
            case SPORT_TYPE_BICYCLE:
                value = 0.6142f;
                break;
        }
        // Weight × kilometres × factor; for example, weight 60 over 5000 m running gives 60 × 5 ×
        // 1.036 = 310.8.
        calorie = weight * (distance / (float) 1000) * value;
        return calorie;
    }

}
