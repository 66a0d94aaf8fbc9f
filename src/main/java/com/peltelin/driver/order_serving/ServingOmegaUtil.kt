/*
 * Reports analytics events for the order-serving, trip-end and cancel flows. Each method builds a
 * parameter map from its arguments and passes it with a fixed event name to the TrackerProvider
 * singleton's trackEvent, or calls trackSimpleEvent when there are no parameters. Several methods
 * also add businessId and carLevel, read from the BusinessInfo singleton at the moment of the
 * call. The methods keep no state and need no call order. Null and empty arguments are handled in
 * three ways, depending on the method: sent as null, left out of the map, or replaced by "".
 */
package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.BusinessInfo
import com.didi.sdk.business.api.TrackerProvider
import com.didi.sdk.tools.utils.TextUtil as StringUtils

class ServingOmegaUtil {

    companion object {

        /**
         * The PAGE_TYPE values are page strings that callers can pass as the page argument of the
         * methods below.
         */
        const val PAGE_TYPE_TRIP_CANCEL = "trip_cancel"

        const val PAGE_TYPE_TRIP_END = "trip_end"
        const val PAGE_TYPE_ORDER_SERVING_MORE = "order_serving_more"
        const val PAGE_TYPE_ORDER_SERVING = "order_serving"


        const val PAGE_TYPE_ORDER_SERVING_BILL = "order_serving_bill"




        @JvmStatic
        fun trackTripFinishBlackClick(page:String?,orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_tripfinish_black_ck",
                HashMap<String,Any?>().apply {
                    this["page"] = page

                    this["business_id"] = BusinessInfo.getInstance().businessId

                    this["order_id"] = orderId

                    this["carlevel"] = BusinessInfo.getInstance().carLevel
                }
            )
        }

        @JvmStatic
        fun reportOrderCancelType2(oid: String?) {
            // All five reportOrderCancelType methods send the same tech_order_cancel event, and
            // only the type value (1 to 5) tells them apart. In mapOf, a null oid is kept as a
            // null value and is not dropped.
            TrackerProvider.getInstance().trackEvent("tech_order_cancel", mapOf("oid" to oid, "type" to 2))
        }

        fun trackDrunkConfirmCardShow(orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_secur_pas_drunk_confirm_card_sw",
                HashMap<String, Any?>().apply {
                    // When orderId is null, the order_id key is left out of the map entirely, so
                    // the event is sent with an empty map rather than with a null entry.
                    orderId?.also {
                        this["order_id"] = it
                    }
                }
            )
        }

        @JvmStatic
        fun trackTripFinishBlackCardShow(page:String?,orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_tripfinish_blackcard_sw",
                HashMap<String,Any?>().apply {
                    this["page"] = page

                    this["business_id"] = BusinessInfo.getInstance().businessId

                    this["order_id"] = orderId

                    this["carlevel"] = BusinessInfo.getInstance().carLevel
                }
            )
        }

        fun trackDrunkConfirmYesClick(orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_secur_pas_drunk_confirm_yes_ck",
                HashMap<String, Any?>().apply {
                    orderId?.also {
                        this["order_id"] = it
                    }
                }
            )
        }

        @JvmStatic
        fun trackCommentMoreClick(btTxt: String?) {
            TrackerProvider.getInstance().trackEvent("hh_tripfinish_comt_more_ck",
                HashMap<String,Any>().apply {
                    // The map's value type is non-null Any, so an empty or null label becomes "".
                    // For example, "Rate" is sent as "Rate" and "" is sent as "". The !! relies on
                    // isEmpty returning true for null; otherwise a null btTxt would throw here.
                    this["bt_txt"] = if (StringUtils.isEmpty(btTxt)) "" else btTxt!!
                }
            )
        }

        @JvmStatic
        fun trackDrunkCardShow(orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_trip_drunkcard_sw",
                HashMap<String, Any?>().apply {
                    orderId?.also {
                        this["order_id"] = it
                    }
                }
            )
        }

        @JvmStatic
        fun trackCommentSubmitClick(btTxt: String?) {
            TrackerProvider.getInstance().trackEvent("hh_tripfinish_comt_submit_ck",
                HashMap<String,Any>().apply {
                    // Same label handling as the "more" click: an empty or null btTxt becomes "",
                    // and any other text is sent unchanged.
                    this["bt_txt"] = if (StringUtils.isEmpty(btTxt)) "" else btTxt!!
                }
            )
        }

        @JvmStatic
        fun reportOrderCancelType4(oid: String?) {
            TrackerProvider.getInstance().trackEvent("tech_order_cancel", mapOf("oid" to oid, "type" to 4))
        }

        fun trackConfirmPassAddClick( orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_trip_confirm_passadd_ck",
                HashMap<String,Any>().apply {
                    // The map is non-null typed, so the key is added only when orderId is present;
                    // a null orderId sends the event with no parameters.
                    orderId?.also{
                        this["order_id"] = it
                    }
                }
            )
        }

        @JvmStatic
        fun reportOrderCancelType5(oid: String?) {
            TrackerProvider.getInstance().trackEvent("tech_order_cancel", mapOf("oid" to oid, "type" to 5))
        }

        @JvmStatic
        fun trackVerifyCodePageShow(orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_pas_verify_code_pg_sw",
                HashMap<String,Any?>().apply {
                    // The map allows null values, so no !! is needed here, but an empty or null
                    // orderId is still normalised to "" before sending.
                    this["order_id"] = if (StringUtils.isEmpty(orderId)) "" else orderId
                }
            )
        }

        @JvmStatic
        fun trackTripFinishBlackCardCancelClick(page:String?,orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_tripfinish_blackcardcancel_ck",
                HashMap<String,Any?>().apply {
                    this["page"] = page

                    this["business_id"] = BusinessInfo.getInstance().businessId

                    this["order_id"] = orderId

                    this["carlevel"] = BusinessInfo.getInstance().carLevel
                }
            )
        }

        @JvmStatic
        fun trackMaskAnswerClick(orderId: String?,stage:Int,answer:String?,questionId:String?,answerStage: Int) {
            TrackerProvider.getInstance().trackEvent("hh_tripfinish_mask_answer_ck",
                HashMap<String,Any?>().apply {
                    this["page"] = "trip_end"

                    this["business_id"] = BusinessInfo.getInstance().businessId

                    this["carlevel"] = BusinessInfo.getInstance().carLevel

                    this["order_id"] = if (StringUtils.isEmpty(orderId)) "" else orderId

                    this["answer_txt"] = if (StringUtils.isEmpty(answer)) "" else answer

                    this["question_id"] = if (StringUtils.isEmpty(questionId)) "" else questionId

                    this["answer_stage"] = answerStage
                }
            )
        }

        @JvmStatic
        fun trackCommentDetailClick(btTxt: String?) {
            TrackerProvider.getInstance().trackEvent("hh_tripfinish_comt_detail_ck",
                HashMap<String,Any>().apply {
                    // Same "" substitution for an empty or null label as the other comment button
                    // events.
                    this["bt_txt"] = if (StringUtils.isEmpty(btTxt)) "" else btTxt!!
                }
            )
        }

        @JvmStatic
        fun reportOrderCancelType1(oid: String?) {
            TrackerProvider.getInstance().trackEvent("tech_order_cancel", mapOf("oid" to oid, "type" to 1))
        }

        @JvmStatic
        fun trackOfflineBtShow(orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_more_offline_bt_sw",
                HashMap<String, Any?>().apply {
                    // Unlike the drunk-card events, order_id is always present here and carries
                    // null when no order id is given.
                    this["order_id"] = orderId
                }
            )
        }

        @JvmStatic
        fun track110Click(orderId: String?,travelId: String?){
            TrackerProvider.getInstance().trackEvent("hh_110_ck",
                HashMap<String,Any?>().apply {
                    // page is fixed to "order_serving_more", equal to
                    // PAGE_TYPE_ORDER_SERVING_MORE, instead of being taken from the caller.
                    // travel_id and order_id are stored even when null.
                    this["page"] = "order_serving_more"

                    this["business_id"] =
                        BusinessInfo.getInstance().businessId

                    this["order_id"] = orderId

                    this["travel_id"] = travelId

                    this["carlevel"] = BusinessInfo.getInstance().carLevel

                }
            )
        }

        @JvmStatic
        fun trackTripFinishPriceClick(orderId: String?){
            TrackerProvider.getInstance().trackEvent("hh_tripfinish_price_ck",
                HashMap<String,Any?>().apply {
                    // Sends only page and order_id; unlike the mask events on the same page, no
                    // business id or car level is attached.
                    this["page"] = "trip_end"

                    this["order_id"] = orderId
                }
            )
        }

        fun trackDriverInquiryShow(orderId: String?, questionText: String) {
            TrackerProvider.getInstance().trackEvent("hh_secur_dri_inquiry_sw",
                HashMap<String, Any?>().apply {
                    // questionText is non-null, so ask_txt is always sent, while order_id is added
                    // only when available.
                    orderId?.also {
                        this["order_id"] = it
                    }
                    this["ask_txt"] = questionText
                }
            )
        }

        fun trackConfirmPassAddShow( orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_trip_confirm_passadd_sw",
                HashMap<String,Any>().apply {
                    // Same omit-when-null rule for order_id as the matching click event,
                    // trackConfirmPassAddClick.
                    orderId?.also{
                        this["order_id"] = it
                    }
                }
            )
        }

        @JvmStatic
        fun trackNavCardCloseClick() {
            // trackSimpleEvent carries only the event name, so nothing about the order or business
            // is attached.
            TrackerProvider.getInstance().trackSimpleEvent("hh_trip_navcardclose_ck")
        }

        fun trackDrunkClick(orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_secur_pas_drunk_ck",
                HashMap<String, Any?>().apply {
                    orderId?.also {
                        this["order_id"] = it
                    }
                }
            )
        }

        @JvmStatic
        fun trackPickupOrderClick(page: String, travelId: String?) {
            // page is declared non-null, so callers must supply one; travelId may be null and is
            // then sent as a null value.
            TrackerProvider.getInstance().trackEvent("hh_sfc_more_pickuporder_ck", mapOf("page" to page, "travel_id" to travelId))
        }


        @JvmStatic
        fun trackDrunkCardClick(orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_trip_drunkcard_ck",
                HashMap<String, Any?>().apply {
                    // Key is added only for a non-null orderId, matching trackDrunkCardShow so the
                    // show and click events carry the same parameters.
                    orderId?.also {
                        this["order_id"] = it
                    }
                }
            )
        }


        fun trackDrunkConfirmNoClick(orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_secur_pas_drunk_confirm_no_ck",
                HashMap<String, Any?>().apply {
                    // The yes, no and card-show confirm events all build the same optional
                    // order_id map; only the event name records which action happened.
                    orderId?.also {
                        this["order_id"] = it
                    }
                }
            )
        }


        @JvmStatic
        fun trackNavCardStartClick() {
            TrackerProvider.getInstance().trackSimpleEvent("hh_trip_navcardstart_ck")
        }


        @JvmStatic
        fun trackCommentCloseClick() {
            TrackerProvider.getInstance().trackSimpleEvent("hh_tripfinish_comt_close_ck")
        }

        @JvmStatic
        fun trackOfflineBtClick() {
            TrackerProvider.getInstance().trackSimpleEvent("hh_more_offline_bt_ck")
        }

        @JvmStatic
        fun trackMaskShow(orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_tripfinish_mask_sw",
                HashMap<String,Any?>().apply {
                    // page, business_id and carlevel are set the same way as in
                    // trackMaskAnswerClick, so show and answer events for the mask can be joined
                    // on them.
                    this["page"] = "trip_end"
                    this["business_id"] = BusinessInfo.getInstance().businessId
                    this["carlevel"] = BusinessInfo.getInstance().carLevel
                    // An empty or null orderId becomes "" rather than being omitted.
                    this["order_id"] = if (StringUtils.isEmpty(orderId)) "" else orderId
                }
            )
        }

        fun trackCommentEmojiClick(emojiId: Int) {
            TrackerProvider.getInstance().trackEvent("hh_tripfinish_comtemoji_card_ck",
                HashMap<String,Any>().apply {
                    // emojiId is sent as the Int it arrives as; this method does no mapping or
                    // validation.
                    this["emoji_id"] = emojiId
                }
            )
        }

        @JvmStatic
        fun trackTripFinishOffYetClick(page:String){
            TrackerProvider.getInstance().trackEvent("hh_tripFinish_offYet_ck",
                HashMap<String,Any>().apply {
                    // page is non-null here, unlike the black card methods, so a caller without a
                    // page string cannot call this method.
                    this["page"]=page
                }
            )
        }

        fun trackDriverInquiryClick(orderId: String?, questionText: String?, answerText: String) {
            TrackerProvider.getInstance().trackEvent("hh_secur_dri_inquiry_ck",
                HashMap<String, Any?>().apply {
                    // Both orderId and questionText are optional and are omitted when null.
                    // answerText is non-null and is always sent, so every click records an answer.
                    orderId?.also {
                        this["order_id"] = it
                    }
                    questionText?.also {
                        this["ask_txt"] = it
                    }
                    this["answer_txt"] = answerText
                }
            )
        }

        @JvmStatic
        fun trackBlackCardOkClick(page:String?,orderId: String?) {
            TrackerProvider.getInstance().trackEvent("hh_tripfinish_blackcardok_ck",
                HashMap<String,Any?>().apply {
                    // Same four-key map as the other black card events: page and order_id may be
                    // null, and the business fields are read at call time.
                    this["page"] = page

                    this["business_id"] = BusinessInfo.getInstance().businessId

                    this["order_id"] = orderId

                    this["carlevel"] = BusinessInfo.getInstance().carLevel
                }
            )
        }

        @JvmStatic
        fun trackPickupSubOrderClick(orderId: String?, travelId: String?,orderStatus:Int){
            // orderStatus is sent as a raw Int alongside ids that may be null; no translation of
            // the status is done here.
            TrackerProvider.getInstance().trackEvent("hh_sfc_pickup_suborder_ck", mapOf("order_id" to orderId, "travel_id" to travelId,"order_status" to orderStatus))
        }

        @JvmStatic
        fun reportOrderCancelType3(oid: String?) {
            TrackerProvider.getInstance().trackEvent("tech_order_cancel", mapOf("oid" to oid, "type" to 3))
        }

        @JvmStatic
        fun trackEvaluateOptionState(optionState: Int) {
            // optionState is passed straight into the map with no range check, so whatever Int the
            // caller holds is what is reported.
            TrackerProvider.getInstance().trackEvent("hh_tripfinish_comt_option_state", mapOf("option_state" to optionState))
        }


    }



}
