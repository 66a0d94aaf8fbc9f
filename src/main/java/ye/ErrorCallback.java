/*
 * Reports failures as a numeric reason with a string code and message, plus free-form info text
 * and a numeric response code with a message.
 */
package ye;

public interface ErrorCallback {

    void onError(int reason, String code, String msg);

    void onInfo(String msg);

    void onCode(int responseCode, String msg);
}
