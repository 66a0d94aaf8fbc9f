/*
 * Reads unsigned big-endian bytes and shorts (0 to 255, 0 to 65535) from a byte array, each read
 * advancing the position set by seek.
 */
package dns;

import java.nio.ByteBuffer;

public class DnsReader {

    public ByteBuffer buffer;

    public DnsReader(byte[] data) {
        buffer = ByteBuffer.wrap(data);
    }

    public int readByte() {
        return buffer.get() & 0xFF;
    }

    public int readShort() {
        return buffer.getShort() & 0xFFFF;
    }

    public int position() {
        return buffer.position();
    }

    public void seek(int position) {
        buffer.position(position);
        buffer.limit(buffer.capacity());
    }
}
