/*
 * Maps a small set of scene codes to fixed integer values through one switch, and exposes two
 * further fixed values. All of these numbers are held as public int constants whose names carry
 * their values.
 */
package or;

public class CodeValues {

    public static final int CODE_VALUE_1 = 1;
    public static final int CODE_VALUE_2 = 2;
    public static final int CODE_VALUE_3 = 3;
    public static final int CODE_VALUE_4 = 4;
    public static final int CODE_VALUE_5 = 5;
    public static final int CODE_VALUE_6 = 6;
    public static final int CODE_VALUE_7 = 7;
    public static final int CODE_VALUE_8 = 8;
    public static final int CODE_VALUE_9 = 9;
    public static final int CODE_VALUE_10 = 10;
    public static final int CODE_VALUE_15 = 15;
    public static final int CODE_VALUE_16 = 16;

    public static final int CODE_VALUE_30 = 30;
    public static final int CODE_VALUE_60 = 60;
    public static final int CODE_VALUE_65 = 65;
    public static final int CODE_VALUE_68 = 68;
    public static final int CODE_VALUE_70 = 70;
    public static final int CODE_VALUE_73 = 73;
    public static final int CODE_VALUE_74 = 74;
    public static final int CODE_VALUE_75 = 75;
    public static final int CODE_VALUE_85 = 85;
    public static final int CODE_VALUE_90 = 90;
    public static final int CODE_VALUE_95 = 95;
    public static final int CODE_VALUE_100 = 100;
    public static final int CODE_VALUE_120 = 120;

    /**
     * Equal to CODE_VALUE_95, so the two names are interchangeable wherever the value is compared.
     */
    public static final int CODE_VALUE_95_ALT = 95;

    /**
     * 根据场景 code 获取对应的值，未知 code 返回 0
     */
    public static int getCodeValue(int code) {
        // Starts at 0, so any code without a case, such as 0, 11 or a negative number, falls
        // through the empty default and returns 0.
        int value = 0;
        switch (code) {
            // Case labels equal the code's own number, while each result is a separate literal;
            // for example code 9 gives 73 and code 16 gives 68.
            case CODE_VALUE_1:
                value = 85;
                break;
            case CODE_VALUE_2:
                value = 90;
                break;
            case CODE_VALUE_3:
                value = 100;
                break;
            // Codes 4 and 5 share one branch and both return 95.
            case CODE_VALUE_4:
            case CODE_VALUE_5:
                value = 95;
                break;
            case CODE_VALUE_6:
                value = 75;
                break;
            case CODE_VALUE_7:
                value = 70;
                break;
            case CODE_VALUE_8:
                value = 65;
                break;
            case CODE_VALUE_9:
                value = 73;
                break;
            case CODE_VALUE_10:
                value = 74;
                break;
            case CODE_VALUE_15:
                value = 60;
                break;
            case CODE_VALUE_16:
                value = 68;
                break;
            default:
                break;
        }
        return value;
    }
    /**
     * 第一个固定值
     */
    public static int getFirstCodeValue() {
        // Always 120, independent of any code.
        return CODE_VALUE_120;
    }

    /**
     * 第二个固定值
     */
    public static int getSecondCodeValue() {
        // Always 30.
        return CODE_VALUE_30;
    }

}
