/*
 * Sends fixed-name analytics events for the self-driving home page and route selection flow
 * through TrackEvent, one static method per event. Each call creates a new event, attaches any
 * parameters and sends it at once; no state is kept between calls. The timing methods all attach
 * their duration under the key "time" as a decimal string.
 */
package v7;

import com.didi.nav.driving.sdk.params.DrivingParams;

import l8.TrackEvent;

/* Reports self-driving route selection and timing events. */
public class SelfDrivingTracker {
    public static void sendRouteSelectionCondition() {
        TrackEvent.create("map_selfdriving_routeselection_condition").send();
    }

    public static void sendHomepageResultSwitch() {
        TrackEvent.create("map_selfdriving_homepage_result_sw").send();
    }

    public static void sendRouteSelectionSwitch() {
        TrackEvent.create("map_selfdriving_routeselection_sw").send();
    }

    public static void sendRouteSelectionReset() {
        TrackEvent.create("map_selfdriving_routeselection_reset").send();
    }

    /**
     * The duration is sent as text, for example 1250 becomes "1250"; its unit is whatever the
     * caller measured.
     */
    public static void sendSelfDrivingMainTime(long time) {
        TrackEvent.create("selfDrivingMainTime").put("time", String.valueOf(time)).send();
    }

    /**
     * The driver id is read from the driving params at send time, not cached, and sent with the
     * input way and source.
     */
    public static void sendHomepageStart(int destInputWay, String source) {
        TrackEvent.create("map_selfdriving_homepage_start")
                .put("driver_id", DrivingParams.getInstance().getDriverId())
                .put("dest_input_way", destInputWay).put("source", source).send();
    }

    public static void sendRouteSelectionResultCheck() {
        TrackEvent.create("map_selfdriving_result_routeselection_ck").send();
    }

    public static void sendMultiRoutesAllTime(long time) {
        TrackEvent.create("multiRoutesAllTime").put("time", String.valueOf(time)).send();
    }

    public static void sendRouteSelectionSearch() {
        TrackEvent.create("map_selfdriving_routeselection_search").send();
    }

    /**
     * click and routeId are passed on unchanged under the fields click and route_id.
     */
    public static void sendRouteSelectionRoute(String click, String routeId) {
        TrackEvent.create("map_selfdriving_routeselection_route").put("click", click)
                .put("route_id", routeId).send();
    }

    /**
     * Emits the same event name and fields as sendRouteSelectionRoute, so the report cannot tell
     * which of the two methods sent it.
     */
    public static void sendRouteSelectionRouteAgain(String click, String routeId) {
        TrackEvent.create("map_selfdriving_routeselection_route").put("click", click)
                .put("route_id", routeId).send();
    }

    public static void sendRouteSelectionRenew() {
        TrackEvent.create("map_selfdriving_routeselection_renew").send();
    }

    /**
     * Same shape as the other timing events; only the event name differs.
     */
    public static void sendSelfNavMainTime(long time) {
        TrackEvent.create("selfNavMainTime").put("time", String.valueOf(time)).send();
    }

    public static void sendRouteSelectionBack() {
        TrackEvent.create("map_selfdriving_routeselection_back").send();
    }

    public static void sendSelfNavAllTime(long time) {
        TrackEvent.create("selfNavAllTime").put("time", String.valueOf(time)).send();
    }

    public static void sendMultiRoutesMainTime(long time) {
        TrackEvent.create("multiRoutesMainTime").put("time", String.valueOf(time)).send();
    }
}
