package com.didi.sdk.business.core.statedetection.data

/**
 * The hot-map spots the state detection recommends to the driver.
 */
class StateDetectHotMapRecommendResponse {
    class Recommend {
        /**
         * A recommended spot: where it is, its labels, the guide under it, and whether its row
         * shows an arrow (showFlag).
         */
        class Item {
            var lat: Double = 0.0
            var lng: Double = 0.0
            var name: String? = null
            var address: String? = null
            var labels: List<Label>? = null
            var guide: Guide? = null
            var showFlag: Boolean = false

            class Label {
                var text: String? = null
                var textColor: String? = null
                var bgColor: String? = null
            }

            /** A guide line: icon, text and sub-text in their colours, and a bubble behind a second icon. */
            class Guide {
                var bgColor: String? = null
                var iconUrl: String? = null
                var text: String? = null
                var textColor: String? = null
                var subText: String? = null
                var subTextColor: String? = null
                var bubbleText: String? = null
                var guideIconUrl: String? = null
            }
        }
    }
}
