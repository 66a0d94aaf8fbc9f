/*
 * Holds the 12-byte DNS message header (a random ID, the flags word and four section counts) and
 * writes it out big-endian for DnsClient's query.
 */
package dns;

import java.security.SecureRandom;
import java.util.Random;

public class DnsHeader {

    public static Random RANDOM = new SecureRandom();

    public short id;
    public short flags;

    public short[] counts;

    public DnsHeader() {
        reset();
    }


    /**
     * bit counts from the most significant end, so bits 6 and 7 set by buildQuery give flags
     * 0x0300.
     */
    public static short setBit(short data, int bit, boolean on) {
        return (short) (on ? data | (1 << (15 - bit)) : data & ~(1 << (15 - bit)));
    }

    public final void reset() {
        counts = new short[4];
        flags = 0;
        // nextInt(Short.MAX_VALUE) yields 0 to 32766, so the ID's sign bit is never set.
        id = (short) RANDOM.nextInt(Short.MAX_VALUE);
    }

    public void setFlag(int bit) {
        flags = setBit(flags, bit, true);
    }

    public byte[] toBytes() {
        byte[] data = new byte[12];

        int index = 0;

        data[index++] = (byte) (id >> 8);
        data[index++] = (byte) id;

        data[index++] = (byte) (flags >> 8);
        data[index++] = (byte) flags;

        for (int i = 0; i < 4; i++) {
            short count = counts[i];
            data[index++] = (byte) (count >> 8);
            data[index++] = (byte) count;
        }

        return data;
    }

    public void setCount(short index, short count) {
        counts[index] = count;
    }

}
