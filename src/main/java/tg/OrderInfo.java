/*
 * Declares the read-only view of an order, combining the SDK's chat-order and business-order
 * contracts. It adds getters for ids, title, product name, start and end points and stops, and
 * many boolean state flags. getStatus and getType re-declare members of the parent interfaces.
 */
package tg;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.BusinessApi;

import java.util.List;

public interface OrderInfo extends IMServiceProvider.ChatOrder, BusinessApi.Order {
    /**
     * FIRST_ONE and SECOND_ONE share the value 1, so their values cannot tell them apart.
     */
    int FIRST_ONE = 1;
    int FIRST_ZERO = 0;
    int SECOND_ONE = 1;

    boolean isConnected();

    MapServiceProvider.Poi getStartPoi();

    int getCount();

    boolean isPriceChanged();

    boolean isArrived();

    boolean isReady();

    boolean isDelayed();

    MapServiceProvider.Poi getEndPoi();

    String getOrderId();

    boolean isCancelled();

    boolean isWaiting();

    List<MapServiceProvider.Poi> getPois();

    @Override
    int getStatus();

    @Override
    int getType();

    boolean isRefundable();

    int getPriority();

    boolean isPreFinished();

    boolean isSelected();

    boolean isEnabled();

    boolean isHighPriority();

    boolean isServing();

    boolean isOnline();

    boolean isDone();

    boolean isPayable();

    String getProductName();

    boolean isLoading();

    boolean isPending();

    boolean isVisible();

    boolean isExpired();

    String getTitle();
}
