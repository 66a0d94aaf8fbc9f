/*
 * Pairs one countdown record with its index and a hide reason that starts as None; setHideReason
 * returns the entry itself so calls can be chained.
 */
package com.didi.hawiinav.light;

public class TrafficLightEntry {
    public TrafficLightCountdownData data;
    public int index;// 下标
    public TrafficLightCountdownData.LightHideReasonEnum hideReason;

    public TrafficLightEntry(TrafficLightCountdownData data, int index) {
        hideReason = TrafficLightCountdownData.LightHideReasonEnum.TrafficLightHideReason_None;
        this.data = data;
        this.index = index;
    }

    public TrafficLightCountdownData.LightHideReasonEnum getHideReason() {
        return hideReason;
    }

    public TrafficLightEntry setHideReason(TrafficLightCountdownData.LightHideReasonEnum hideReason) {
        this.hideReason = hideReason;
        return this;
    }
}
