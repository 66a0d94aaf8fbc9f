/*
 * Single-method callback receiving a tag string and a JSON object.
 */
package jz;

import org.json.JSONObject;

public interface JsCallback {
    void onCallback(String tag, JSONObject json);
}
