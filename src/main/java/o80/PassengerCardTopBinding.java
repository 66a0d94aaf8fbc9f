/*
 * Binds a LinearLayout-rooted layout to typed final fields for its ArriveStopoverPointView,
 * RecommendPsgView, SceneCardView, SubPassengerInfoView, inner LinearLayout and VoiceAssistantView
 * children. inflate creates the layout and passes it to bind. bind looks up each child by its
 * passenger_card_top_ ID in declaration order and builds the binding only when all of them are
 * present. A missing child aborts bind with a NullPointerException that names the first absent ID.
 */
package o80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.RecommendPsgView;
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView;
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView;
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView;
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView;

public final class PassengerCardTopBinding implements ViewBinding {
  /**
   * The same instance that getRoot returns: the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ArriveStopoverPointView arriveStopoverPointView;

  @NonNull
  public final RecommendPsgView recommendView;

  @NonNull
  public final SceneCardView sceneCardView;

  @NonNull
  public final SubPassengerInfoView serialView;

  @NonNull
  public final LinearLayout subsViewLayout;

  @NonNull
  public final VoiceAssistantView voiceAssistantView;

  /**
   * Parameter names carry the passengerCardTop prefix of their resource IDs, while the fields drop
   * it. Each parameter is stored in the field with the matching suffix; for example,
   * passengerCardTopSerialView goes into serialView.
   */
  public PassengerCardTopBinding(@NonNull LinearLayout rootView,
      @NonNull ArriveStopoverPointView passengerCardTopArriveStopoverPointView,
      @NonNull RecommendPsgView passengerCardTopRecommendView,
      @NonNull SceneCardView passengerCardTopSceneCardView,
      @NonNull SubPassengerInfoView passengerCardTopSerialView,
      @NonNull LinearLayout passengerCardTopSubsViewLayout,
      @NonNull VoiceAssistantView passengerCardTopVoiceAssistantView) {
    this.rootView = rootView;
    this.arriveStopoverPointView = passengerCardTopArriveStopoverPointView;
    this.recommendView = passengerCardTopRecommendView;
    this.sceneCardView = passengerCardTopSceneCardView;
    this.serialView = passengerCardTopSerialView;
    this.subsViewLayout = passengerCardTopSubsViewLayout;
    this.voiceAssistantView = passengerCardTopVoiceAssistantView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerCardTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and stays detached until a caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerCardTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the root rather than
    // parent; parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.hh_order_serving_passenger_card_top_view, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and every child must exist beneath it, or the call throws
   * before any binding is built.
   */
  @NonNull
  public static PassengerCardTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step stores the ID before searching, so a break leaves id pointing at the failed
    // lookup. If recommend_view is absent, id is R.id.passenger_card_top_recommend_view, and the
    // four later views are never searched.
    missingId: {
      id = R.id.passenger_card_top_arrive_stopover_point_view;
      ArriveStopoverPointView passengerCardTopArriveStopoverPointView = ViewBindings.findChildViewById(rootView, id);
      if (passengerCardTopArriveStopoverPointView == null) {
        break missingId;
      }

      id = R.id.passenger_card_top_recommend_view;
      RecommendPsgView passengerCardTopRecommendView = ViewBindings.findChildViewById(rootView, id);
      if (passengerCardTopRecommendView == null) {
        break missingId;
      }

      id = R.id.passenger_card_top_scene_card_view;
      SceneCardView passengerCardTopSceneCardView = ViewBindings.findChildViewById(rootView, id);
      if (passengerCardTopSceneCardView == null) {
        break missingId;
      }

      id = R.id.passenger_card_top_serial_view;
      SubPassengerInfoView passengerCardTopSerialView = ViewBindings.findChildViewById(rootView, id);
      if (passengerCardTopSerialView == null) {
        break missingId;
      }

      id = R.id.passenger_card_top_subs_view_layout;
      LinearLayout passengerCardTopSubsViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (passengerCardTopSubsViewLayout == null) {
        break missingId;
      }

      id = R.id.passenger_card_top_voice_assistant_view;
      VoiceAssistantView passengerCardTopVoiceAssistantView = ViewBindings.findChildViewById(rootView, id);
      if (passengerCardTopVoiceAssistantView == null) {
        break missingId;
      }

      return new PassengerCardTopBinding((LinearLayout) rootView,
          passengerCardTopArriveStopoverPointView, passengerCardTopRecommendView,
          passengerCardTopSceneCardView, passengerCardTopSerialView, passengerCardTopSubsViewLayout,
          passengerCardTopVoiceAssistantView);
    }
    // getResourceName yields a readable package:id/name string for the message instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
