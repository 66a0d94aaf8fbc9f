/*
 * Pairs an integer type and a Status with an optional route request and a label that starts empty.
 */
package s3;

import com.didi.navi.outer.json.RouteJson;

public class RouteEntry {

  public String label = "";
  public int type;
  public Status status;
  public RouteJson request;

  public RouteEntry(int type, Status status) {
    this.type = type;
    this.status = status;
  }

}
