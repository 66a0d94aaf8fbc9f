/*
 * Integer constants whose names repeat their values; nothing here says what each code means.
 */
package tn;

/**
 * @Description 常量定义类
 */

public class StatusCodes {
    public static final int CODE_74 = 74;
    public static final int CODE_73 = 73;
    public static final int CODE_65 = 65;
    public static final int CODE_75 = 75;
    public static final int CODE_70 = 70;
    public static final int CODE_78 = 78;
}
