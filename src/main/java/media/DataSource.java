/*
 * Declares positioned byte reading from a source of known size, released by close.
 */
package media;

import java.io.IOException;

public interface DataSource {
	public long getSize() throws IOException;

	public int read(long position, byte buffer[], int offset, int size) 
			throws IOException;

	public void close() throws IOException;
}
