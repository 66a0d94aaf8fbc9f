/*
 * Keeps the last five GGA sentences from onNmeaSentence and reads HDOP from the newest one.
 * getHdop returns that HDOP only when the location given to setLastLocation matches the sentence's
 * converted position to within 1e-6 degrees; otherwise it returns -1. clear empties both the list
 * and the stored location.
 */
package d1;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import geo.GeoTransform;

public class NmeaParser{
    public static final int MAX_MESSAGES = 5;
    public CopyOnWriteArrayList<NmeaMessage> messages =new CopyOnWriteArrayList<>();
    public Location lastLocation;
    public Context context=null;
    public NmeaParser(Context context){
        this.context=context;
    }


    public static class NmeaMessage {
        public long callbackTime;
        public long timestamp;
        public String message;


        public NmeaMessage(long callbackTime, long timestamp, String message) {
            this.callbackTime = callbackTime;
            this.timestamp = timestamp;
            this.message = message;
        }


        public String getMessage() {
            return message;
        }

        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public String toString() {
            return "NmeaMessage{" +
                    "callbackTime=" + callbackTime +
                    ", timestamp=" + timestamp +
                    ", message='" + message + '\'' +
                    '}';
        }
    }

    /**
     * Removes the oldest entry when the list is full, so it holds at most MAX_MESSAGES entries.
     */
    public final void addBounded(CopyOnWriteArrayList<NmeaMessage> list, String message, long timeInMs) {
        // Appending at the end keeps arrival order with the newest last, which getLatestMessage
        // depends on. callbackTime is the wall clock at insertion, while timestamp is the caller's
        // value.
        if (list.size() >= MAX_MESSAGES) {
            list.remove(0);
        }
        list.add(new NmeaMessage(System.currentTimeMillis(), timeInMs, message));
    }
    public float getHdop() {
        // lastLocation is read once into a local, so the whole comparison uses one object even if
        // setLastLocation runs meanwhile.
        Location refLocation = lastLocation;
        NmeaMessage gpsMsg = getLatestMessage();
        if (gpsMsg == null) {
            return -1f;
        }
        String nmeaSentence = gpsMsg.getMessage();
        if (refLocation == null) {
            return -1f;
        }
        try {
            // In a GGA sentence, field 2 is latitude and 3 is N/S, 4 is longitude and 5 is E/W,
            // and 8 is HDOP. A short sentence, an empty hemisphere field or a malformed number
            // throws and is caught, giving -1.
            String[] split = nmeaSentence.split(",");
            String latStr = split[2];
            String lngStr = split[4];
            if (TextUtils.isEmpty(latStr) || TextUtils.isEmpty(lngStr)) {
                return -1f;
            }
            double lat = Double.parseDouble(latStr);
            double lng = Double.parseDouble(lngStr);
            lat = convertToDegrees(lat);
            lng = convertToDegrees(lng);
            lat = 'S' == split[3].charAt(0) ? -lat : lat;
            lng = 'W' == split[5].charAt(0) ? -lng : lng;
            double[] wgs84 = GeoTransform.transform(lng, lat);
            // In latitude, 1e-6 degrees is about a tenth of a metre, so HDOP from a sentence for a
            // different fix is not returned.
            if (Math.abs(wgs84[1] - refLocation.getLatitude()) < 1e-6 &&
                    Math.abs(wgs84[0] - refLocation.getLongitude()) < 1e-6) {
                String hdopStr = split[8];
                if (!TextUtils.isEmpty(hdopStr)) {
                    return Float.parseFloat(hdopStr);
                }
            }
        } catch (Exception e) {
            return -1f;
        }
        return -1f;
    }


    public NmeaMessage getLatestMessage() {
        // Taking an array snapshot first means a concurrent remove(0) cannot change the size
        // between the length check and the indexing.
        NmeaMessage[] snapshot = messages.toArray(new NmeaMessage[0]);
        if (snapshot.length > 0) {
            return snapshot[snapshot.length - 1];
        }
        return null;
    }
    public synchronized void clear() {
        messages.clear();
        lastLocation = null;
    }
    public void setLastLocation(Location location) {
        lastLocation = location;
    }

    /**
     * 将dm格式的经纬度度分格式转化为度格式
     *
     * @param raw dm格式的经纬度
     * @return 度格式的经纬度
     */
    public final double convertToDegrees(double raw) {
        double result = 0.0;
        // For example, 3958.5 gives intPart 39 and then 39 + 58.5 / 60 = 39.975.
        int intPart = (int) (raw / 100);//intPart 指的是度
        result = intPart + (raw - intPart * 100) / 60;//分除以60 化成以度为单位
        return result;
    }

    /**
     * 记录以 "$G" 开头的GGA消息。
     * GGA消息中包含了HDOP，可以通过经纬度匹配验证GGA消息是否和当前的Location是同一个点
     */
    public void onNmeaSentence(String nmea, long timestamp) {
        if (nmea == null) {
            return;
        }
        if (!nmea.startsWith("$G")) {
            return;
        }

        try {
            String[] segments = nmea.split(",");
            // Characters 3 to 5 hold the sentence type, so "$GPGGA" yields "GGA". A first field
            // shorter than six characters throws and is silently ignored.
            String type = segments[0].substring(3, 6);
            switch (type) {
                case "GGA":
                    addBounded(messages, nmea, timestamp);
                    break;
            }

        } catch (Exception e) {
            return;
        }
    }
}
