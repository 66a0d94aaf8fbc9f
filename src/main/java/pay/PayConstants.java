/*
 * Groups string keys, integer codes and zero-padded version strings as public static final
 * constants, with no behaviour of their own. Being compile-time constants, their values are copied
 * into every class that uses them, so changing a value needs those classes rebuilt too.
 */
package pay;

public class PayConstants {

    public static final String KEY_NFC_ENABLE = "nfcEnable";
    public static final String KEY_JAR_VERSION_CODE = "jarVersionCode";

    public static final String KEY_SE_MANUFACTURER = "seManufacturer";

    public static final String KEY_RESULT_CODE = "resultCode";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_ERROR_DESC = "errorDesc";

    public static final String KEY_HOST_PACKAGE_NAME = "hostPackageName";
    public static final String KEY_SRC_PACKAGE_NAME = "srcPackageName";
    public static final String KEY_PACKAGE_NAME = "packageName";

    public static final String KEY_INTERFACE_ID = "interfaceId";
    /**
     * Holds the same string as KEY_INTERFACE_ID, so both constants name one key, and a value
     * stored under either is found under the other.
     */
    public static final String KEY_INTERFACE_ID_2 = "interfaceId";

    public static final String KEY_MAX_CARD_NUM_REACHED = "maxCardNumReached";

    public static final String KEY_RESULT = "result";

    /**
     * Deprecated but still public, so removing it would stop any class that refers to it from
     * compiling.
     */
    @Deprecated
    public static final String KEY_CALLBACK = "callback";

    /**
     * The codes run from -15 up to 0 in steps of one, each named only by its number.
     * ERROR_CODE_ZERO equals VALUE_ZERO and ERROR_CODE_MINUS_1 equals VALUE_MINUS_ONE, but they
     * are separate constants and can be changed apart.
     */
    public static final int ERROR_CODE_MINUS_15 = -15;
    public static final int ERROR_CODE_MINUS_14 = -14;
    public static final int ERROR_CODE_MINUS_13 = -13;
    public static final int ERROR_CODE_MINUS_12 = -12;
    public static final int ERROR_CODE_MINUS_11 = -11;
    public static final int ERROR_CODE_MINUS_10 = -10;
    public static final int ERROR_CODE_MINUS_9 = -9;
    public static final int ERROR_CODE_MINUS_8 = -8;
    public static final int ERROR_CODE_MINUS_7 = -7;
    public static final int ERROR_CODE_MINUS_6 = -6;
    public static final int ERROR_CODE_MINUS_5 = -5;
    public static final int ERROR_CODE_MINUS_4 = -4;
    public static final int ERROR_CODE_MINUS_3 = -3;
    public static final int ERROR_CODE_MINUS_2 = -2;
    public static final int ERROR_CODE_MINUS_1 = -1;
    public static final int ERROR_CODE_ZERO = 0;

    /**
     * The deprecated keys use strings that differ from their FromVendor counterparts, so a value
     * stored under an old key is not found under the new one.
     */
    @Deprecated
    public static final String KEY_CARD_NUMBER = "cardNumber";
    public static final String KEY_CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    @Deprecated
    public static final String KEY_VENDOR_PAY_STATUS = "vendorPayStatus";
    public static final String KEY_VENDOR_PAY_STATUS_FROM_VENDOR = "vendorPayStatusFromVendor";
    public static final String KEY_VENDOR_PAY_NAME = "vendorPayName";
    public static final String KEY_VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";
    public static final String KEY_IS_CREATE_SSD = "isCreateSSD";

    /**
     * Each segment is two digits with zero padding, so String.compareTo orders these as numbers
     * would: "01.00.78" compares greater than "01.00.77", and "01.00.11" less than "01.00.12". The
     * constants are not listed in sorted order.
     */
    public static final String VERSION_01_00_77 = "01.00.77";
    public static final String VERSION_01_00_78 = "01.00.78";
    public static final String VERSION_01_00_74 = "01.00.74";
    public static final String VERSION_01_00_70 = "01.00.70";
    public static final String VERSION_01_00_59 = "01.00.59";
    public static final String VERSION_01_00_58 = "01.00.58";
    public static final String VERSION_01_00_57 = "01.00.57";
    public static final String VERSION_01_00_56 = "01.00.56";
    public static final String VERSION_01_00_55 = "01.00.55";
    public static final String VERSION_01_00_54 = "01.00.54";
    public static final String VERSION_01_00_53 = "01.00.53";
    public static final String VERSION_01_00_18 = "01.00.18";
    public static final String VERSION_01_00_17 = "01.00.17";
    public static final String VERSION_01_00_16 = "01.00.16";
    public static final String VERSION_01_00_12 = "01.00.12";
    public static final String VERSION_01_00_11 = "01.00.11";

    /**
     * Plain integers named by their value; CODE_79 and CODE_4001 likewise carry only their number.
     */
    public static final int VALUE_MINUS_ONE = -1;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    public static final int CODE_79 = 79;
    public static final int CODE_4001 = 4001;
}
