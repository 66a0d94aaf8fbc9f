/*
 * Holds a route element's integer code and type and its title and label text behind getters and
 * setters, and joins stream serialization through p2.StreamSerializable.
 */
package n3;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class RouteBase
    implements p2.StreamSerializable {

  public int code;
  public int type;
  /**
   * Starts as an empty string, so RouteSection.equals can call title.equals without a null check;
   * setTitle(null) would take that away.
   */
  public String title = "";
  public String label = "";

  public void setLabel(String label0) {
    label = label0;
  }

  public int getCode() {
    return code;
  }

  public String getLabel() {
    return label;
  }

  @Override
  public void readFrom(final DataInputStream i) throws Exception {
  }

  public void setCode(int value) {
    code = value;
  }

  public void setTitle(String value) {
    title = value;
  }

  public String getTitle() {
    return title;
  }

  public void setType(int value) {
    type = value;
  }

  @Override
  public void writeTo(DataOutputStream out) throws Exception {
  }

  public int getType() {
    return type;
  }

}
