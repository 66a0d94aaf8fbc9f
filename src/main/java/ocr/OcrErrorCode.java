/*
 * Integer result codes kept as compile-time constants and grouped by value range: 1–8 and 10–13,
 * 101–104, 201–202, 301–303, two negatives, and a further set from 14 to 28 plus 88. Values are
 * not contiguous, and 9 is absent.
 */
package ocr;

public class OcrErrorCode {
    public static final int ocrCode1 = 1;
    public static final int ocrCode2 = 2;
    public static final int ocrCode3 = 3;
    public static final int ocrCode4 = 4;
    public static final int ocrCode5 = 5;
    public static final int ocrCode6 = 6;
    public static final int ocrCode7 = 7;
    public static final int ocrCode8 = 8;
    public static final int ocrCode10 = 10;
    public static final int ocrCode11 = 11;
    public static final int ocrCode12 = 12;
    public static final int ocrCode13 = 13;

    public static final int ocrCode101 = 101;
    public static final int ocrCode102 = 102;
    public static final int ocrCode103 = 103;
    public static final int ocrCode104 = 104;

    public static final int ocrCode201 = 201;
    public static final int ocrCode202 = 202;

    public static final int ocrCode301 = 301;
    public static final int ocrCode302 = 302;
    public static final int ocrCode303 = 303;
    /**
     * Only these two codes are negative, so a sign check separates them from all the others.
     */
    public static final int ocrCodeNeg1 = -1;
    public static final int ocrCodeNeg2 = -2;
    /**
     * This has the same value as ocrCode1, so a comparison with either matches both, and a switch
     * cannot use both as case labels.
     */
    public static final int ocrCode1_alt = 1;
    public static final int ocrCode15 = 15;
    public static final int ocrCode14 = 14;
    public static final int ocrCode28 = 28;
    public static final int ocrCode20 = 20;
    public static final int ocrCode26 = 26;
    public static final int ocrCode16 = 16;
    public static final int ocrCode17 = 17;
    public static final int ocrCode18 = 18;
    public static final int ocrCode19 = 19;
    public static final int ocrCode88 = 88;
}
