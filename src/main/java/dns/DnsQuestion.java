/*
 * Holds a question's type and class and writes them as the four big-endian bytes that follow the
 * encoded name in a query.
 */
package dns;

public class DnsQuestion {

    public short type;
    public short qclass;

    public DnsQuestion(short type, short qClass) {
        this.type = type;
        this.qclass = qClass;
    }

    public byte[] toBytes() {
        byte[] data = new byte[4];
        data[0] = (byte) (type >> 8);
        data[1] = (byte) type;

        data[2] = (byte) (qclass >> 8);
        data[3] = (byte) qclass;

        return data;
    }
}
