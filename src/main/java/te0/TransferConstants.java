/*
 * Shared constants: version strings, string keys for package, callback, interface, card, error and
 * vendor-pay fields, and integer result, state and error codes.
 */
package te0;

public class TransferConstants {

    public static final String VERSION_01_00_02 = "01.00.02";
    public static final String VERSION_01_00_19 = "01.00.19";
    public static final String VERSION_01_00_31 = "01.00.31";
    public static final String VERSION_01_00_35 = "01.00.35";

    public static final String KEY_RESULT = "result";

    public static final int CODE_0 = 0;
    public static final int CODE_FAILED = -1;

    /**
     * Five consecutive state values, 0 through 4.
     */
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;

    public static final String KEY_PACKAGE_NAME="packageName";
    public static final String KEY_JAR_VERSION_CODE="jarVersionCode";
    public static final String KEY_CALLBACK="callback";
    public static final String KEY_HOST_PACKAGE_NAME="hostPackageName";
    public static final String KEY_SRC_PACKAGE_NAME="srcPackageName";
    public static final String KEY_INTERFACE_ID="interfaceId";

    public static final int CODE_36=36;
    public static final String KEY_VENDOR_PAY_STATUS="vendorPayStatus";
    public static final String KEY_VENDOR_PAY_NAME="vendorPayName";


    /**
     * Holds the same string as KEY_INTERFACE_ID, so either name reads or writes the same key.
     */
    public static final String KEY_INTERFACE_ID_2="interfaceId";
    /**
     * Same value as CODE_FAILED; the negative codes that follow run down to -8.
     */
    public static final int CODE_MINUS_1=-1;
    public static final int CODE_MINUS_2=-2;
    public static final int CODE_MINUS_3=-3;
    public static final int CODE_MINUS_4=-4;
    public static final int CODE_MINUS_5=-5;
    public static final int CODE_MINUS_6=-6;
    public static final int CODE_MINUS_7=-7;
    public static final int CODE_MINUS_8=-8;


    public static final int CODE_4001 = 4001;
    public static final String KEY_CARD_NUMBER="cardNumber";
    public static final String KEY_CARD_NUMBER_FROM_VENDOR="cardNumberFromVendor";
    public static final String KEY_ERROR_CODE="errorCode";
    public static final String KEY_ERROR_DESC="errorDesc";


    public static final String KEY_VENDOR_PAY_STATUS_FOR_BANK_APP="vendorPayStatusForBankApp";
    public static final String KEY_VENDOR_PAY_ALIAS_TYPE="vendorPayAliasType";

}
