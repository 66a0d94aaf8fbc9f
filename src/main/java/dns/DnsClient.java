/*
 * Looks up a host's CNAME with one DNS query over UDP and reads the target from the raw reply.
 * buildQuery joins a DnsHeader, the name from encodeName and a DnsQuestion. resolve sends that
 * query to port 53 of server, checks the reply and cuts the answer data out at offsets derived
 * from host's length. It then hands the labels to setResult, which stores dotted text in result.
 * On any failure result keeps its earlier value, "" at first.
 */
package dns;

import app.log.AppLogger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

public class DnsClient {
    public static final int TIMEOUT_MILLIS = 2000;

    public String host;
    public String server;
    public String result = "";

    public DnsClient(String host, String server) {
        this.host = host;
        this.server = server;
    }

    public void resolve() {
        try (DatagramSocket socket = new DatagramSocket()) {
            // The encoded name is length + 2 bytes, so every answer offset below derives from
            // this.
            int length = host.length();
            // 5 = CNAME
            byte[] req = buildQuery(host, (short) 5);
            // A server that doesn't answer ends the wait, with result left empty.
            socket.setSoTimeout(TIMEOUT_MILLIS);


            DatagramPacket pac = new DatagramPacket(req, req.length,
                    new InetSocketAddress(server, 53));
            socket.send(pac);


            // Longer replies are cut to this 100-byte buffer, which bounds received.
            pac = new DatagramPacket(new byte[100], 100);
            socket.receive(pac);

            byte[] res = pac.getData();
            if (res == null) {
                return;
            }

            int received = pac.getLength();
            // 应答 ID 必须与请求 ID 一致
            if (received < 12 || res[0] != req[0] || res[1] != req[1]) {
                return;
            }

            DnsReader reader = new DnsReader(res);
            reader.seek(2);

            // Offset 2 holds the flags, offset 6 the answer count.
            int flags = reader.readShort();

            reader.seek(6);
            int count = reader.readShort();
            if (count == 0) {
                return;
            }

            int rcode = getRcode(flags);
            if (rcode != 0) {
                return;
            }

            // 头部12字节 + 问题部分(名称 length + 2, 类型和类 4) + 应答的名称指针、类型、类、TTL，之后是数据长度
            reader.seek(length + 28);

            // For host "a.bc" (length 4) this length is at offset 32 and the data starts at 34;
            // the data must hold at least the 2 pointer bytes and fit within the received bytes.
            int dl = reader.readShort();
            if (dl < 2 || length + 30 + dl > received) {
                return;
            }

            byte[] data = new byte[dl];
            System.arraycopy(res, length + 30, data, 0, dl);

            // Only data ending in a pointer whose first byte is exactly 0xC0 yields a result; its
            // offset is the last byte alone, 0 to 255.
            byte pointerFlag = data[data.length - 2];
            byte pointerOffset = data[data.length - 1];

            // 以压缩指针结尾时，从指针位置补全最后一个标签
            if (pointerFlag == (byte) 192) {
                int pointer = pointerOffset & 0xFF;
                if (pointer >= received) {
                    return;
                }
                reader.seek(pointer);
                // Only this one label is appended; labels after it are not followed.
                int labelLength = reader.readByte();
                if (pointer + 1 + labelLength > received) {
                    return;
                }

                // The 2-byte pointer is replaced by the label it points to: one length byte plus
                // labelLength characters, with no terminating zero.
                byte[] bytes = new byte[data.length - 2 + labelLength + 2 - 1];
                System.arraycopy(data, 0, bytes, 0, data.length - 2);

                // position() - 1 steps back so the copy starts with the length byte.
                System.arraycopy(res, reader.position() - 1, bytes,
                        data.length - 2, labelLength + 1);

                setResult(new String(bytes));
            }

        } catch (Exception e) {
            AppLogger.log("cname : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Each label gets a length char and a 0 ends the name: "a.bc" becomes 1 'a' 2 'b' 'c' 0, which
     * is name.length() + 2 chars; the appended "." flushes the last label through the same branch.
     */
    public final String encodeName(String name) {
        char[] old = (name + ".").toCharArray();

        char[] res = new char[name.length() + 2];
        int index, count;
        index = count = 0;
        for (int i = 0; i < old.length; i++) {
            if (old[i] == '.') {

                res[index++] = (char) (i - count);
                for (int j = count; j < i; j++) {
                    res[index++] = old[j];
                }
                count = i + 1;
            }
        }
        res[index] = 0;
        return String.valueOf(res);
    }

    public static byte[] concat(byte[]... bytes) {
        int count = 0; //总长度
        for (int i = 0; i < bytes.length; i++) {
            count += bytes[i].length; //获取总长度
        }
        int index = 0;
        byte[] result = new byte[count]; //创建新数组
        for (int i = 0; i < bytes.length; i++) {
            byte[] temp = bytes[i];  //逐个获取byte[]
            System.arraycopy(temp, 0, result, index, temp.length);
            index += temp.length;
        }
        return result;
    }

    /**
     * The response code is the low four bits of the flags word.
     */
    public final int getRcode(int flags) {

        return flags & 0x0F;
    }

    /**
     * Yields host.length() + 18 bytes, e.g. 22 for "a.bc".
     */
    public final byte[] buildQuery(String domain, short type) {
        DnsHeader header = new DnsHeader();
        header.setFlag(6);
        header.setFlag(7);
        // 问题数为 1，其余计数为 0
        header.setCount((short) 0, (short) 1);
        header.setCount((short) 1, (short) 0);
        header.setCount((short) 2, (short) 0);
        header.setCount((short) 3, (short) 0);

        DnsQuestion dnsQuestion = new DnsQuestion(type, (short) 1);

        String encodeName = encodeName(domain);
        byte[] name = encodeName.getBytes();

        return concat(header.toBytes(), name, dnsQuestion.toBytes());
    }

    public String getResult() {
        return result;
    }

    /**
     * Each length char gives how many chars to copy, with a dot between labels: 3 'c' 'd' 'n' 1
     * 'a' becomes "cdn.a".
     */
    public final void setResult(String result) {
        char[] chars = result.toCharArray();

        int index = 0;

        String host = "";
        while (index < chars.length) {
            int cursor = index + 1;
            for (index = cursor, cursor = index + chars[index - 1]; index < cursor; ++index) {
                host = host + chars[index];
            }

            if (cursor != chars.length) {
                host = host + ".";
            }
        }

        this.result = host;
    }
}
