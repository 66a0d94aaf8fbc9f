/*
 * Static helpers used across the tracker: device-state checks (screen, keyguard, audio routes,
 * Bluetooth), stream reading and zipping, simple statistics over double arrays, hex decoding used
 * by CipherUtils, and expiry tests on timestamps and TimestampedData queues. The methods share no
 * mutable state. System services are fetched through HookUtil.getSystemService rather than
 * straight from the Context.
 */
package q40;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didichuxing.tracklib.component.http.ServerTime;
import com.didichuxing.tracklib.model.SensorData;
import com.didichuxing.tracklib.model.SensorInfo;
import com.didichuxing.tracklib.model.TimestampedData;
import com.peltelin.driver.util.HookUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CommonUtils {

    public static final String TAG = "Utils";

    /**
     * These four switches return true unconditionally, so every check gated on them passes;
     * SecurityChecker's methods do nothing but call isEnabled.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static boolean isAvailable() {
        return true;
    }

    public static boolean isPermitted() {
        return true;
    }

    public static boolean isAllowed() {
        return true;
    }

    /**
     * Reports whether the device is interactive; a null context or a missing PowerManager counts
     * as screen off.
     */
    public static boolean isScreenOn(Context context) {
        if (context == null) {
            return false;
        }
        PowerManager powerManager = (PowerManager) HookUtil.getSystemService(context, Context.POWER_SERVICE);
        if (powerManager != null) {
            return powerManager.isInteractive();
        }
        return false;
    }

    public static final String[] PACKAGES = {"com.example.trackdemo", "com.example.driverapp", "com.example.driverlite", "com.example.passenger"};

    public static boolean isKeyguardLocked2(Context context) {
        KeyguardManager km = (KeyguardManager) HookUtil.getSystemService(context, Context.KEYGUARD_SERVICE);
        return km.isKeyguardLocked();
    }

    /**
     * Reads to end of stream through the caller's buffer, whose size sets the chunk size. The
     * stream is closed even if a read throws. A null stream gives null; an empty one gives an
     * empty array.
     */
    public static byte[] readAllBytes(InputStream inStream, @NonNull byte[] buffer) throws IOException {
        if (inStream != null) {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            int len = -1;
            try {
                while ((len = inStream.read(buffer)) != -1) {
                    outStream.write(buffer, 0, len);
                }
            } finally {
                closeQuietly(inStream);
            }
            return outStream.toByteArray();
        }
        return null;
    }

    /**
     * Truncates toward zero: 1.2345 s gives 1234 ms.
     */
    public static long secondsToMillis(double seconds) {
        return (long) (seconds * 1000);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Null or empty arrays give 0 rather than NaN.
     */
    public static double getAverage(double[] array) {
        double average = 0;
        if (array != null && array.length > 0) {
            for (double a : array) {
                average += a;
            }
            average = average / array.length;
        }
        return average;
    }

    /**
     * Seeded from the first element, so an all-positive array isn't pinned at 0; null or empty
     * gives 0.
     */
    public static double getMin(double[] array) {
        double min = 0;
        if (array != null && array.length > 0) {
            min = array[0];
            for (double a : array) {
                min = Math.min(min, a);
            }
        }
        return min;
    }

    /**
     * Seeded from array[0] like getMin, so an all-negative array returns its true maximum; null or
     * empty gives 0.
     */
    public static double getMax(double[] array) {
        double max = 0;
        if (array != null && array.length > 0) {
            max = array[0];
            for (double a : array) {
                max = Math.max(max, a);
            }
        }
        return max;
    }

    /**
     * Each call opens a new editor on "SP_DRIVER_NAME"; changes persist only once the caller
     * commits or applies it.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return getDriverPreferences(context).edit();
    }

    public static SharedPreferences getDriverPreferences(Context context) {
        return context.getSharedPreferences("SP_DRIVER_NAME", Context.MODE_PRIVATE);
    }

    /**
     * Finds the largest absolute step between neighbours: {1, 4, 2} gives max(3, 2) = 3. Fewer
     * than two values give 0, but a null array throws on length.
     */
    public static double getMaxDiff(double[] data) {
        double maxDiff = 0;
        if (data.length < 2) {
            return maxDiff;
        }
        for (int i = 0; i < data.length - 1; i++) {
            maxDiff = Math.max(maxDiff, Math.abs(data[i] - data[i + 1]));
        }
        return maxDiff;
    }

    /**
     * Packs the bytes into an in-memory zip holding a single entry named fileName.
     */
    public static byte[] zipBytes(byte[] source, @NonNull String fileName) {
        if (source != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(baos));
            InputStream bis = new ByteArrayInputStream(source);
            byte[] zipBytes = null;
            try {
                ZipEntry entry = new ZipEntry(fileName);
                zos.putNextEntry(entry);
                int count = -1;
                byte[] buf = new byte[1024];
                while ((count = bis.read(buf)) != -1) {
                    zos.write(buf, 0, count);
                }
                zos.closeEntry();
                // Closing flushes the BufferedOutputStream and writes the zip directory; reading
                // baos before this would yield an incomplete archive.
                zos.close();
            } catch (IOException ignored) {
            }
            // If an IOException was swallowed above, this returns whatever bytes reached baos by
            // then.
            zipBytes = baos.toByteArray();
            SecurityChecker.printVerbose(TAG, "[compressZip] original size: " + source.length + " compressed size: " + zipBytes.length);
            return zipBytes;
        }
        return null;
    }

    /**
     * Each pair of hex characters becomes one byte, high digit first: "0aff" gives {0x0A, (byte)
     * 0xFF}. An odd length throws from charAt on the last pair. Character.digit returns -1 for a
     * non-hex character, and that value is added into the byte unchecked.
     */
    public static byte[] hexToBytes(String hexString) {
        if (!TextUtils.isEmpty(hexString)) {
            int len = hexString.length();
            byte[] bytes = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                // Convert each two-digit hexadecimal value to a byte
                bytes[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                        + Character.digit(hexString.charAt(i + 1), 16));
            }
            return bytes;
        }
        return null;
    }

    /**
     * Tests only bit 5 (value 32) of the category, so 0b00100001 also passes.
     */
    public static boolean isFlagSet(@NonNull SensorInfo sensorInfo) {
        return (sensorInfo.getSensorCategory() & 0b00100000) == 0b00100000;
    }

    /**
     * Interleaves the first two values of each sample: [(a0, a1), (b0, b1)] gives {a0, a1, b0,
     * b1}. Each item's data must hold at least two values. A null or empty list gives null.
     */
    public static double[] sensorDataToArray(List<SensorData> items) {
        if (!isCollectionEmpty(items)) {
            double[] samples = new double[items.size() * 2];
            for (int i = 0; i < items.size(); i++) {
                SensorData sensorData = items.get(i);
                samples[2 * i] = sensorData.getData()[0];
                samples[2 * i + 1] = sensorData.getData()[1];
            }
            return samples;
        }
        return null;
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * A non-positive expire counts as already expired. Elapsed time is measured on the device
     * clock, whereas isOlderThanOneDay uses ServerTime.
     */
    public static boolean isExpired(long startTime, long expire) {
        long currentTime = System.currentTimeMillis();
        return expire <= 0 || currentTime - startTime >= expire;
    }

    public static boolean isBluetoothA2dpOn(Context context) {
        try {
            AudioManager audioManager = (AudioManager) HookUtil.getSystemService(context, Context.AUDIO_SERVICE);
            // Any exception from the service lookup or query is swallowed and reported as false;
            // the two audio checks below follow the same pattern.
            if (audioManager != null && audioManager.isBluetoothA2dpOn()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean isWiredHeadsetOn(Context context) {
        try {
            AudioManager audioManager = (AudioManager) HookUtil.getSystemService(context, Context.AUDIO_SERVICE);
            if (audioManager != null && audioManager.isWiredHeadsetOn()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean isSpeakerphoneOn(Context context) {
        try {
            AudioManager audioManager = (AudioManager) HookUtil.getSystemService(context, Context.AUDIO_SERVICE);
            if (audioManager != null && audioManager.isSpeakerphoneOn()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @SuppressLint("MissingPermission")
    public static boolean isBluetoothHeadsetConnected(Context context) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The profile is queried only after the permission check passes, so a missing permission
        // reads as not connected.
        if (bluetoothAdapter != null && hasBluetoothPermission(context)) {
            return bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        }
        return false;
    }

    public static boolean hasBluetoothPermission(Context context) {
        // API 31 and above need BLUETOOTH_CONNECT; earlier versions need both coarse location and
        // BLUETOOTH.
        if (Build.VERSION.SDK_INT >= 31) {
            return context != null && (context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED);
        }
        return context != null
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Removes entries from the head only while they are expired, so the queue must be in time
     * order for every stale item to go. The first fresh or null head stops the loop.
     */
    public static void removeExpired(Queue<? extends TimestampedData> queue, long expire) {
        if (!isCollectionEmpty(queue)) {
            while (true) {
                TimestampedData receiver = queue.peek();
                if (receiver != null && receiver.isExpire(expire)) {
                    queue.poll();
                } else {
                    break;
                }
            }
        }
    }

    public static boolean isInfinite(double value) {
        // NaN equals neither infinity, so it returns false.
        return value == Double.NEGATIVE_INFINITY || value == Double.POSITIVE_INFINITY;
    }

    /**
     * Non-positive timestamps are never treated as old. The day is 86,400,000 ms, computed in long
     * arithmetic because of the L suffix.
     */
    public static boolean isOlderThanOneDay(long timestamp) {
        return timestamp > 0 && ServerTime.currentTimeMillis() - timestamp >= 24 * 60 * 60 * 1000L;
    }

    /**
     * Null data counts as not expired. Because the test is >=, an entry exactly
     * netCacheReportDuration old counts as expired.
     */
    public static boolean isCacheExpired(TimestampedData subSensorInfo, long netCacheReportDuration) {
        return subSensorInfo != null &&
                (System.currentTimeMillis() - subSensorInfo.getTimeStamp() >= netCacheReportDuration);
    }
}
