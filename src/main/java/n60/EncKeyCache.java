/*
 * Stores one key object as JSON under a single SharedPreferences entry and reads it back.
 * getInstance builds the instance from the first context passed, and later calls reuse it whatever
 * context they pass. isExpired builds on loadKey.
 */
package n60;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fin.pay.pay.model.FinPayEncKey;
import com.google.gson.Gson;

public class EncKeyCache {
    public static final String prefsName = "didipay_preferences";
    public static final String publicEncKey = "public_enc_key";
    public static EncKeyCache instance;
    public SharedPreferences prefs;

    public static synchronized EncKeyCache getInstance(Context ctx) {
        EncKeyCache encKeyCache;
        synchronized (EncKeyCache.class) {
            if (instance == null) {
                instance = new EncKeyCache(ctx);
            }
            encKeyCache = instance;
        }
        return encKeyCache;
    }

    public EncKeyCache(Context ctx) {
        // Mode 0 is Context.MODE_PRIVATE; the literal matches prefsName.
        this.prefs = ctx.getSharedPreferences("didipay_preferences", 0);
    }

    public void saveKey(FinPayEncKey key) {
        // A null key is ignored and leaves any stored key in place; apply writes in the
        // background.
        if (key != null) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString("public_enc_key", new Gson().toJson(key));
            editor.apply();
        }
    }

    /**
     * Returns null when the entry is absent or holds an empty string.
     */
    public FinPayEncKey loadKey() {
        FinPayEncKey key= null;
        if (this.prefs.contains("public_enc_key") ) {
            String keySerial =prefs.getString("public_enc_key","");
            if (!TextUtils.isEmpty(keySerial)) {
                key = (FinPayEncKey) new Gson().fromJson(keySerial, FinPayEncKey.class);
            }
        }
        return key;
    }

    public boolean isExpired() {
        FinPayEncKey key = loadKey();
        // No stored key counts as expired.
        if (key == null) {
            return true;
        }
        // an unparsable expiry time counts as not expired
        boolean expired = false;
        try {
            // The stored expiry is parsed as a long and compared with the current epoch
            // milliseconds, so a key is expired from that exact instant on.
            expired = System.currentTimeMillis() >= Long.valueOf(key.key_expire_time).longValue();
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return expired;
    }
}
