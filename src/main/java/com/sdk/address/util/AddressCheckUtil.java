/*
 * Decides whether a traffic report may be shown for an address request or a POI-selection request,
 * and checks that an address request has both of its addresses. The two isTrafficReportAllowed
 * overloads run the same four checks in the same order. Each reads the display flag, the
 * global-request flag and the product id from its parameter, and the current language from
 * LocaleManager.
 */
package com.sdk.address.util;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;

import java.util.Arrays;
import java.util.List;

import locale.LocaleManager;
import validation.ValidationResult;

public class AddressCheckUtil {

    /**
     * Product ids are kept as strings, so each check first turns the numeric productid into text
     * with String.valueOf before the lookup.
     */
    public static final List<String> blockedProductIds = Arrays.asList("362", "310", "272");

    public static boolean isTrafficReportAllowed(AddressParam addressParam) {
        if (!addressParam.isDisplayTrafficReport) {
            return false;
        }
        if (addressParam.isGlobalRequest) {
            return false;
        }
        if (blockedProductIds.contains(String.valueOf(addressParam.productid))) {
            return false;
        }
        // Only the exact text of AddressConstants.langZhCn passes; any other language value, such
        // as "en-US" or a bare "zh", returns false.
        if (!LocaleManager.getInstance().getLanguage().equals(AddressConstants.langZhCn)) {
            return false;
        }
        return true;
    }

    /**
     * The checks run in a fixed order and the first failure sets the code: a null param gives 2,
     * then a missing current address gives 5, then a missing target gives 8. A param lacking both
     * addresses therefore reports 5, and 1 means every check passed.
     */
    public static ValidationResult checkAddressParam(AddressParam addressParam) {
        if (addressParam == null) {
            return new ValidationResult(2);
        }
        if (addressParam.currentAddress == null) {
            return new ValidationResult(5);
        }
        if (addressParam.targetAddress == null) {
            return new ValidationResult(8);
        }
        return new ValidationResult(1);
    }


    public static boolean isTrafficReportAllowed(PoiSelectParam poiSelectParam) {
        if (!poiSelectParam.isDisplayTrafficReport) {
            return false;
        }
        if (poiSelectParam.isGlobalRequest) {
            return false;
        }
        if (blockedProductIds.contains(String.valueOf(poiSelectParam.productid))) {
            return false;
        }
        if (!LocaleManager.getInstance().getLanguage().equals(AddressConstants.langZhCn)) {
            return false;
        }
        return true;
    }
}
