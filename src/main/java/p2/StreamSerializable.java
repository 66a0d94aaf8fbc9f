package p2;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * An object that reads itself from and writes itself to a data stream.
 */
public interface StreamSerializable {
    void readFrom(DataInputStream in) throws Exception;

    void writeTo(DataOutputStream out) throws Exception;
}
