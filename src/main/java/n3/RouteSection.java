/*
 * Describes one route section and adds navigation lists, display strings and toll information to
 * RouteBase. setRouteType keeps mode and typeDescription in step. equals compares the scalar and
 * text fields, then compares the section and alternate lists item by item, and hashCode stays
 * consistent with it. The maneuver and point labels are Chinese display strings set once in the
 * static initializer.
 */
package n3;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Objects;

import z2.RouteData;
import z2.StepData;

public class RouteSection
    extends RouteBase
{

  /**
   * These label constants are assigned in the static block below rather than here.
   */
  public static final String DRIVE_RIGHT_REAR;
  public static final String EXIT_ROUNDABOUT;
  public static final String ENTER_ROUNDABOUT;
  public static final String TURN_LEFT_BACK;
  public static final String ENTER_MAIN_ROAD;
  public static final String TURN_RIGHT;
  public static final String DRIVE_LEFT_REAR;
  public static final String BEAR_RIGHT;
  /**
   * TOLL_* values are the mode codes that setRouteType turns into a typeDescription.
   */
  public static final int TOLL_FULL = 1;
  public static final String GO_STRAIGHT;
  public static final String DRIVE_LEFT_FRONT;
  public static final String ENTER_SIDE_ROAD;
  public static final String DESTINATION;
  public static final String KEEP_RIGHT;
  public static final String U_TURN_LEFT;
  public static final String TURN_RIGHT_BACK;
  public static final String ENTER_MIDDLE_FORK;
  public static final String TURN_LEFT;
  public static final String ENTER_RIGHT_FORK;
  public static final String START_POINT;
  public static final String WAYPOINT;
  public static final int TOLL_NONE = 0;
  public static final String BEAR_LEFT;
  public static final String EXIT_MAIN_ROAD;
  public static final String ENTER_LEFT_FORK;
  public static final int TOLL_PARTIAL = 2;
  public static final String DRIVE_RIGHT_FRONT;
  public static final String KEEP_LEFT;
  public int size;
  public ArrayList<RouteItem> sections;
  public ArrayList<RouteItem> alternateSections;
  public ArrayList<z2.PointData> points;
  public ArrayList<RouteItem> items;
  public ArrayList<StepData> steps;
  public ArrayList<z2.PointData> spans;
  public ArrayList<RouteData> routes;
  /**
   * Set through setRouteType so that typeDescription matches; assigning it directly leaves the
   * description stale.
   */
  public int mode = 0;
  public int status;
  public int index;
  public String typeDescription = "";
  public String text = "";
  public z2.SectionData currentSection;
  public boolean enabled = false;
  public String detail;
  public String caption;
  public String subtitle = "";
  public String note = "";
  public String prefix = "";

  @Override
  public boolean equals(final Object tar) {
    // RouteBase does not override equals, so this reaches Object.equals, which gives false for
    // null and for any other type.
    if (tar == null || !(tar instanceof RouteSection)) {
      return super.equals(tar);
    }

    final RouteSection sec = (RouteSection) tar;

    // The strings are compared with equals on both sides. They start as empty strings, so they are
    // null only if code assigns null to them, and then this throws.
    if (sec.mode != mode
        || sec.size != size
        || sec.type != type
        || !sec.prefix.equals(prefix)
        || !sec.text.equals(text)
        || !sec.note.equals(note)
        || !sec.subtitle.equals(subtitle)
        || !sec.title.equals(title)) {
      return false;
    }

    // section lists are only compared when both sides have one
    if (sec.sections != null && this.sections != null) {
      if (sec.sections.size() != this.sections.size()) {
        return false;
      }

      for (int i = 0; i < sec.sections.size(); i++) {
        final RouteItem i1 = sec.sections.get(i);
        final RouteItem i2 = this.sections.get(i);

        // Two null entries at the same index count as equal; a null against a non-null entry does
        // not.
        if (i1 != null || i2 != null) {
          if (i1 == null || i2 == null) {
            return false;
          }

          // The RouteItem ids must match and the items must be equal for the lists to match at
          // that index.
          if (!i1.id.equals(i2.id) || !i1.equals(i2)) {
            return false;
          }
        }
      }
    }

    // As with sections, a null list on either side skips this check. For example, null against a
    // two-item list still compares equal.
    if (sec.alternateSections != null && this.alternateSections != null) {
      if (sec.alternateSections.size() != this.alternateSections.size()) {
        return false;
      }

      for (int i = 0; i < sec.alternateSections.size(); i++) {
        final RouteItem i1 = sec.alternateSections.get(i);
        final RouteItem i2 = this.alternateSections.get(i);

        if (i1 != null || i2 != null) {
          if (i1 == null || i2 == null) {
            return false;
          }

          if (!i1.id.equals(i2.id) || !i1.equals(i2)) {
            return false;
          }
        }
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Only fields that equals always compares are used, so equal sections hash alike.
    return Objects.hash(mode, size, prefix, text, note, subtitle);
  }

  public void readSections(final DataInputStream i) throws Exception {
  }

  public z2.SectionData getCurrentSection() {
    return currentSection;
  }

  /**
   * Maps the mode to a toll description. setRouteType(1) gives the TOLL_FULL text, setRouteType(2)
   * gives the TOLL_PARTIAL text, and 0 or any other value gives "".
   */
  public void setRouteType(final int t) {
    mode = t;

    if (mode == TOLL_FULL) {
      typeDescription = "全路段收费";
    } else if (mode == TOLL_PARTIAL) {
      typeDescription = "部分路段收费";
    } else {
      typeDescription = "";
    }
  }

  @Override
  public void readFrom(final DataInputStream i) throws Exception {
  }

  @Override
  public void writeTo(final DataOutputStream o) throws Exception {
  }

  public void setCurrentSection(final z2.SectionData currentSection) {
    this.currentSection = currentSection;
  }

  static {
    // Because these are assigned in a static initializer, they are not compile-time constants, so
    // other classes read them at run time instead of inlining the text.
    DRIVE_RIGHT_REAR = "向右后方行驶";
    EXIT_ROUNDABOUT = "出环岛";
    ENTER_ROUNDABOUT = "进入环岛";
    TURN_LEFT_BACK = "左后转";
    ENTER_MAIN_ROAD = "进入主路";
    TURN_RIGHT = "右转";
    DRIVE_LEFT_REAR = "向左后方行驶";
    BEAR_RIGHT = "偏右转";
    GO_STRAIGHT = "直行";
    DRIVE_LEFT_FRONT = "向左前方行驶";
    ENTER_SIDE_ROAD = "进入辅路";
    DESTINATION = "终点";
    KEEP_RIGHT = "靠右";
    U_TURN_LEFT = "左转调头";
    TURN_RIGHT_BACK = "右后转";
    ENTER_MIDDLE_FORK = "进入中间岔路";
    TURN_LEFT = "左转";
    ENTER_RIGHT_FORK = "进入右岔路";
    START_POINT = "起点";
    WAYPOINT = "途经点";
    BEAR_LEFT = "偏左转";
    EXIT_MAIN_ROAD = "出主路";
    ENTER_LEFT_FORK = "进入左岔路";
    DRIVE_RIGHT_FRONT = "向右前方行驶";
    KEEP_LEFT = "靠左";
  }
}
