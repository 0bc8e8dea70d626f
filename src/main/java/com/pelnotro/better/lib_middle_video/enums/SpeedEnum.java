package com.pelnotro.better.lib_middle_video.enums;

/**
 * Play speeds offered by the speed popup, in the popup's order (speedId is the row index).
 */
public enum SpeedEnum {
    SPEED_0_75(0, "0.75X", 0.75f),
    SPEED_1(1, "1.0X", 1f),
    SPEED_1_25(2, "1.25X", 1.25f),
    SPEED_1_5(3, "1.5X", 1.5f),
    SPEED_2(4, "2.0X", 2f);

    private final int speedId;
    private final String speedStr;
    private final float speedValue;

    SpeedEnum(int speedId, String speedStr, float speedValue) {
        this.speedId = speedId;
        this.speedStr = speedStr;
        this.speedValue = speedValue;
    }

    public int getSpeedId() {
        return speedId;
    }

    public String getSpeedStr() {
        return speedStr;
    }

    public float getSpeedValue() {
        return speedValue;
    }

    /** The speed with this value; 1x when none matches. */
    public static SpeedEnum getEnum(float speedValue) {
        for (SpeedEnum speed : values()) {
            if (speed.speedValue == speedValue) {
                return speed;
            }
        }
        return SPEED_1;
    }

    /** The speed at this popup row; 1x when out of range. */
    public static SpeedEnum getEnum(int speedId) {
        for (SpeedEnum speed : values()) {
            if (speed.speedId == speedId) {
                return speed;
            }
        }
        return SPEED_1;
    }
}
