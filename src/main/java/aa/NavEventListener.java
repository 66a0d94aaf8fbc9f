/*
 * Declares the full set of callbacks through which navigation events reach a host, covering route
 * results and switching, guidance and lane info, traffic and camera updates, arrival, voice and
 * display changes, and page and lifecycle transitions. Every method is abstract with no default
 * body, so an implementing class must supply each one, even as an empty stub. The interface
 * imposes no call order, and paired methods such as onTipShow and onTipHide, or onRerouteStart and
 * onRerouteEnd, are independent declarations.
 */
package aa;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.hawaii.basic.DisPlayType;
import com.didi.map.core.element.ClickBlockBubbleParam;
import com.didi.map.core.element.StreetViewOfDest;
import com.didi.map.outer.model.LatLng;
import com.didi.navi.core.model.DriverYawReason;
import com.didi.navi.core.model.NavArrivedEventBackInfo;
import com.didi.navi.core.model.NavHighwayFacility;
import com.didi.navi.core.model.NavLostVoicesInfo;
import com.didi.navi.core.model.NavSpeedInfo;
import com.didi.navi.core.model.NavTrafficSection;
import com.didi.navi.core.model.NavTrafficSectionSegments;
import com.didi.navi.core.model.ParallelRoadInfo;
import com.didi.navi.outer.json.JsonResult;
import com.didi.navi.outer.navigation.NavigationTrafficResult;
import com.didi.navi.outer.navigation.TrafficCauseInfo;

import guidance.RouteGuide;
import navstatus.PriorityInfo;
import navstatus.PriorityRequest;
import navstatus.StatusDisplayInfo;
import navstatus.SwitchState;
import parking.NoParkInfo;
import routeitem.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public interface NavEventListener {
    void onSpeedShow(boolean show);

    void onOverviewChanged(boolean overview);

    void onBinaryData(String type, byte[] data, boolean result);

    void onLostVoice(NavLostVoicesInfo info);

    void onRouteGuide(RouteGuide guide);

    /**
     * Overloaded by the int-returning onPriorityQuery(PriorityRequest) below. The argument's
     * static type picks the overload, so a call with a bare null literal does not compile.
     */
    void onPriorityQuery(PriorityInfo info);

    void onNavResume();

    void onSwitchState(boolean isReady, SwitchState state);

    void onTrafficSegments(@Nullable NavTrafficSectionSegments sections);

    void onBubbleClick(@NonNull ClickBlockBubbleParam param);

    void onJsonResult(JsonResult result);

    void onParallelRoad(ParallelRoadInfo info);

    void onDestinationSet();

    void onNavPageShow();

    void onTextChanged(String text);

    void onCongestionHide();

    void onMessage(int type, String message);

    void onRouteResult(RouteResult result);

    void onTitleChanged(String title);

    void onTipHide(String tip);

    void onIdsReceived(String routeId, int count, long[] ids);

    void onLabelChanged(String label);

    void onPanelChanged(ItemInfo item, boolean visible);

    void onMuteChanged(boolean mute);

    void onArrivedWithId(String id, NavArrivedEventBackInfo info);

    /**
     * The parameters are declared as ArrayList rather than List, so callers must pass ArrayList
     * instances, as with the other ArrayList-typed callbacks.
     */
    void onLinkIdsUpdated(ArrayList<Integer> list, ArrayList<Integer> list2);

    void onFacilityListChanged(ArrayList<NavHighwayFacility> list);

    void onTrafficCause(TrafficCauseInfo info);

    void onPositionChanged(LatLng data);

    void onNavPageHide();

    void onSegmentList(String id, List<RouteSegment> segments, int length);

    /**
     * The only callback that returns a value, so the implementer's result flows back to the
     * caller.
     */
    int onPriorityQuery(PriorityRequest request);

    void onPairReceived(String id, String data);

    void onIndexResult(int index, RouteResult result);

    void onNavInit();

    /**
     * Deprecated, so overriding or calling it produces compiler deprecation warnings;
     * onRouteGeometry carries the same annotation.
     */
    @Deprecated
    void onPointsUpdated(ArrayList<Integer> list, ArrayList<LatLng> list2);

    void onItemSelected(CameraInfo item);

    void onCodeReceived(String id, int code);

    @Deprecated
    void onRouteGeometry(String id, ArrayList<Integer> list, ArrayList<LatLng> list2);

    void onExploreCameraEvent(ArrayList<CameraInfo> list);

    void onResultCallback(String id, RouteResult result);

    void onMapModeChanged(boolean navigationMode);

    void onCarModeChanged(boolean car);

    void onSpeedInfo(NavSpeedInfo info);

    void onRouteChanged(long time, String label);

    void onDriverYaw(DriverYawReason data);

    void onTrafficResult(NavigationTrafficResult result);

    void onIconWithCount(String resId, Drawable drawable, int resId2);

    void onQuanoTorEvent(NoParkInfo info);

    void onArrivedHide();

    void onTrafficLight(boolean z, ItemInfo item);

    void onTrafficClear();

    void onArrived(NavArrivedEventBackInfo info);

    void onTabSwitch(String id, int size);

    void onTrafficHide();

    void onCountChanged(String id, int count);

    void onGuideClear();

    void onVoiceModeChanged(boolean rt);

    void onSetTrafficEvent(List<Long> id);

    void onNavStop();

    void onIconChanged(String id, Drawable drawable);

    void onNavigationStarted();

    void onFlagChanged(String id, boolean bool);

    void onRouteIdsUpdated(String id, ArrayList<Integer> list, ArrayList<Integer> list2);

    void onTipShow(String tip);

    void onNavEnd();

    void onCountdownChanged(int time);

    /**
     * Takes the same parameter type as onFacilityListChanged, so an implementation can tell the
     * two apart only by which method is invoked.
     */
    void onHighwayFacilityList(ArrayList<NavHighwayFacility> list);

    void onLaneHide();

    /**
     * Either argument may be null, unlike in onIconChanged, which carries no nullability
     * annotations.
     */
    void onBubbleIconChanged(@Nullable String id, @Nullable Drawable drawable);

    void onVoiceEnabled(boolean enabled);

    void onTrafficVisible(boolean isVisible);

    void onIconUpdate(String id, PrePointInfo info, RoutePosition position);

    void onNavStateReset();

    void onRouteVisible(boolean isVisible);

    void onBubbleHide();

    /**
     * statusType is annotated with DisPlayType.StatusType, which constrains the int values callers
     * are expected to pass.
     */
    void onDisplayStatus(StatusDisplayInfo info, @DisPlayType.StatusType int statusType);

    void onRerouteEnd();

    void onRouteReady();

    void onTrafficSection(int value, NavTrafficSection section);

    void onListUpdated(List<ItemInfo> list);

    void onRouteClear();

    void onNavRestart();

    void onTrafficEvent(boolean traffic, int length, List<CameraInfo> list);

    void onCameraClear();

    void onStreetView(StreetViewOfDest streetViewOfDest);

    void onFullScreen(boolean fullScreen);

    void onNameChanged(String id);

    void onCameraListUpdated(String id, ArrayList<CameraInfo> list);

    void onProgressChanged(int value);

    void onRouteSwitched(int index);

    void onNavPause();

    void onNavDestroy();

    void onLaneInfo(PositionInfo info);

    void onRemainDistance(long distance);

    void onRerouteStart();
}
