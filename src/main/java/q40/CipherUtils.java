/*
 * Hashes text or bytes with MD5 into lowercase hex, and decrypts AES-CFB data whose key and IV
 * arrive as hex strings. The string overloads encode the text and hand off to the byte-array
 * md5Hex. decrypt converts the key and IV through CommonUtils.hexToBytes. Checked failures don't
 * propagate: decrypt logs them through SecurityChecker and returns null.
 */
package q40;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {

    public static final String TAG = "CipherUtils";

    private static final String MD5 = "MD5";
    private static final String AES_CFB_NO_PADDING = "AES/CFB/NoPadding";

    /**
     * Null or empty input gives null rather than the hash of an empty string.
     */
    public static String md5HexUtf8(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }

        return md5Hex(source.getBytes(Charset.forName("utf-8")));
    }

    /**
     * Unlike md5HexUtf8, this throws on an unknown charset name and has no null or empty guard.
     */
    public static String md5Hex(String source, String charsetName) throws UnsupportedEncodingException {
        byte[] bytes = source.getBytes(charsetName);
        return md5Hex(bytes);
    }

    public static String md5Hex(byte[] source) {
        StringBuilder md5 = new StringBuilder();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(MD5);
            messageDigest.update(source);
            byte digest[] = messageDigest.digest();

            // Each byte becomes two hex digits, high nibble first, keeping leading zeros; byte
            // 0x0A gives "0a", so the 16-byte digest yields 32 characters.
            for (byte aDigest : digest) {
                md5.append(Character.forDigit((aDigest & 0xF0) >> 4, 16));
                md5.append(Character.forDigit(aDigest & 0xF, 16));
            }
        } catch (Exception ignored) {
        }
        // If the digest step throws, the exception is swallowed and the builder stays empty, so
        // the caller gets an empty string rather than null.
        return md5.toString();
    }

    /**
     * Null data or an empty key or IV returns null before any cipher is created.
     */
    public static byte[] decrypt(byte[] original, String key, String iv) {
        if (original == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(iv)) {
            return null;
        }

        try {
            Cipher cipher = Cipher.getInstance(AES_CFB_NO_PADDING);
            // The key has half as many bytes as hex characters, so 32 hex chars give a 16-byte
            // AES-128 key. AES takes 16, 24 or 32 bytes; other lengths raise InvalidKeyException
            // during init. CFB needs a 16-byte IV, and another length raises
            // InvalidAlgorithmParameterException.
            SecretKeySpec secretKeySpec = new SecretKeySpec(CommonUtils.hexToBytes(key), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(CommonUtils.hexToBytes(iv));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // CFB without padding works as a stream mode, so the output has the same length as the
            // input for any input length.
            return cipher.doFinal(original);
        } catch (NoSuchAlgorithmException e) {
            SecurityChecker.logWithThrowable(TAG, "[decrypt] no aes algorithm", e);
            return null;
        } catch (NoSuchPaddingException e) {
            SecurityChecker.logWithThrowable(TAG, "[decrypt] no such padding", e);
            return null;
        } catch (InvalidKeyException e) {
            SecurityChecker.logWithThrowable(TAG, "[decrypt] invalid key present", e);
            return null;
        } catch (InvalidAlgorithmParameterException e) {
            SecurityChecker.logWithThrowable(TAG, "[decrypt] invalid algorithm parameter", e);
            return null;
        } catch (IllegalBlockSizeException e) {
            SecurityChecker.logWithThrowable(TAG, "[decrypt] invalid block size", e);
            return null;
        } catch (BadPaddingException e) {
            SecurityChecker.logWithThrowable(TAG, "[decrypt] padding is not supported", e);
            return null;
        }
    }

}
