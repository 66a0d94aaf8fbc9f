/*
 * String event ids for the pEventId argument of the reporting methods; LogReporter.send copies the
 * chosen one into the upload params unchanged, so each value here is exactly what is uploaded as
 * the event id.
 */
package logreport;

/**
 * Event ids passed as pEventId. LogReportCenter sends CODE_LAUNCH on init through reportLaunch and
 * CODE_EXCEPTION from reportException.
 */
public interface LogEventCodes {

    /**
     * Values are kept as strings, not ints, because LogReportParams.eventId takes them directly
     * with no conversion.
     */
    String CODE_11 = "11";
    String CODE_12 = "12";
    String CODE_17 = "17";
    String CODE_55 = "55";
    String CODE_18 = "18";
    String CODE_7 = "7";
    String CODE_4 = "4";
    String CODE_13 = "13";
    String CODE_20 = "20";
    String CODE_16 = "16";
    String CODE_3 = "3";
    String CODE_LAUNCH = "1";
    String CODE_EXCEPTION = "-110";
    String CODE_NEG2 = "-2";
    String CODE_8 = "8";
    String CODE_9 = "9";
    String CODE_5 = "5";
    String CODE_54 = "54";
    String CODE_10 = "10";
    String CODE_15 = "15";
    String CODE_2 = "2";
    String CODE_49 = "49";
    String CODE_19 = "19";
    String CODE_NEG1 = "-1";
    String CODE_14 = "14";
    String CODE_6 = "6";
}
