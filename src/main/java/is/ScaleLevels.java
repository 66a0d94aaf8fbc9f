/*
 * Maps levels 1 to 10 to fixed integer scale values and gives accessors for the scale bounds 30
 * and 120. The SCALE_VALUE_* constants hold the same numbers getScaleValue returns, but the switch
 * uses literals, so both must be changed together.
 */
package is;

public class ScaleLevels {
    // 根据级别返回对应的 scale 值，未知级别返回 0
    public static int getScaleValue(int level) {
        // Values do not rise or fall steadily with level: 3 gives the peak of 100, 4 and 5 share
        // 95, and 8 gives the low of 65. Any other level, such as 0 or 11, gets 0, which is below
        // MIN_SCALE_VALUE.
        switch (level) {
            case ONE : return 85;
            case TWO: {
                return 90;
            }

            case THREE: {
                return 100;
            }

            case FOUR :
            case FIVE: {
                return 95;
            }

            case SIX: {
                return 75;
            }

            case SEVEN: {
                return 70;
            }

            case EIGHT: {
                return 65;
            }

            case NINE: {
                return 73;
            }

            case TEN: {
                return 74;
            }

            default:return 0;
        }
    }
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;
    public static final int EIGHT = 8;
    public static final int NINE = 9;
    public static final int TEN = 10;
    public static final int SCALE_VALUE_ONE = 85;
    public static final int SCALE_VALUE_TWO = 90;
    public static final int SCALE_VALUE_THREE = 100;
    public static final int SCALE_VALUE_FOUR = 95;
    public static final int SCALE_VALUE_FIVE = 95;
    public static final int SCALE_VALUE_SIX = 75;
    public static final int SCALE_VALUE_SEVEN = 70;
    public static final int SCALE_VALUE_EIGHT = 65;
    public static final int SCALE_VALUE_NINE = 73;
    public static final int SCALE_VALUE_TEN = 74;
    public static final int MAX_SCALE_VALUE = 120;
    public static final int MIN_SCALE_VALUE = 30;

    public static int getMinScaleValue() {
        return MIN_SCALE_VALUE;
    }

    public static int getMaxScaleValue() {
        return MAX_SCALE_VALUE;
    }
}
