// Stand-in for the driving-recorder SDK's request signer (the SDK is not served): signs the
// key=value rows, sorted by key and joined with '&', then the sign version, as upper-case hex of
// their MD5 digest (md5) or SHA-256 digest (otherwise).
package com.didi.drivingrecorder.net.http;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

public class SignCreator {
    public static String createSign(String[][] params, boolean md5, String signVersion) {
        String[][] rows = params == null ? new String[0][] : params.clone();
        Arrays.sort(rows, Comparator.comparing((String[] row) -> row[0]));
        StringBuilder text = new StringBuilder();
        for (String[] row : rows) {
            text.append(text.length() == 0 ? "" : "&").append(row[0]).append('=').append(row[1]);
        }
        text.append(signVersion);
        try {
            byte[] digest = MessageDigest.getInstance(md5 ? "MD5" : "SHA-256")
                    .digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
