package v7;

import com.didi.nav.driving.sdk.params.DrivingParams;

import l8.TrackEvent;

/* Reports self-driving route selection and timing events. */
public class SelfDrivingTracker {
    public static void sendRouteSelectionCondition() {
        // Each call builds a new event and sends it immediately. Nothing is batched or
        // deduplicated here.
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
     * Durations are sent as strings. The unit is whatever the caller measured.
     */
    public static void sendSelfDrivingMainTime(long j) {
        TrackEvent.create("selfDrivingMainTime").put("time", String.valueOf(j)).send();
    }

    /**
     * dest_input_way is passed as an int and driver_id is read from DrivingParams at send time.
     */
    public static void sendHomepageStart(int i, String str) {
        TrackEvent.create("map_selfdriving_homepage_start")
                .put("driver_id", DrivingParams.getInstance().getDriverId())
                .put("dest_input_way", i).put("source", str).send();
    }

    public static void sendRouteSelectionResultCheck() {
        TrackEvent.create("map_selfdriving_result_routeselection_ck").send();
    }

    public static void sendMultiRoutesAllTime(long j) {
        TrackEvent.create("multiRoutesAllTime").put("time", String.valueOf(j)).send();
    }

    public static void sendRouteSelectionSearch() {
        TrackEvent.create("map_selfdriving_routeselection_search").send();
    }

    public static void sendRouteSelectionRoute(String str, String str2) {
        TrackEvent.create("map_selfdriving_routeselection_route").put("click", str)
                .put("route_id", str2).send();
    }

    /**
     * This sends the same event name and fields as sendRouteSelectionRoute, so reports cannot tell
     * the two calls apart.
     */
    public static void sendRouteSelectionRouteAgain(String str, String str2) {
        TrackEvent.create("map_selfdriving_routeselection_route").put("click", str)
                .put("route_id", str2).send();
    }

    public static void sendRouteSelectionRenew() {
        TrackEvent.create("map_selfdriving_routeselection_renew").send();
    }

    public static void sendSelfNavMainTime(long j) {
        TrackEvent.create("selfNavMainTime").put("time", String.valueOf(j)).send();
    }

    public static void sendRouteSelectionBack() {
        TrackEvent.create("map_selfdriving_routeselection_back").send();
    }

    public static void sendSelfNavAllTime(long j) {
        TrackEvent.create("selfNavAllTime").put("time", String.valueOf(j)).send();
    }

    public static void sendMultiRoutesMainTime(long j) {
        TrackEvent.create("multiRoutesMainTime").put("time", String.valueOf(j)).send();
    }
}
