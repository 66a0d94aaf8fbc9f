/*
 * Single-method contract that turns a JSON string into a list of RouteSegment objects.
 */
package d7;

import java.util.List;

public interface SegmentParser {
    List<RouteSegment> parseSegments(String json);
}
