/*
 * Extends RouteElement with a severity level and a free-text description. Levels run from
 * LEVEL_LOW (1) to LEVEL_SEVERE (4), while level starts at 0, which matches none of them.
 */
package n3;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class RouteItem extends RouteElement
    implements p2.StreamSerializable {

  public static final int LEVEL_HIGH = 3;
  public static final int LEVEL_SEVERE = 4;
  public static final int LEVEL_LOW = 1;
  public static final int LEVEL_MEDIUM = 2;
  public int level = 0;
  public String description;

  @Override
  public void readFrom(final DataInputStream i) throws Exception {
  }

  @Override
  public void writeTo(final DataOutputStream o) throws Exception {
  }

}
