/*
 * Converts between the two POI-selection parameter types field by field, and writes country data
 * into lists of POIs in place. The two converters mirror each other. The target address goes into
 * a start-point pair one way and comes back as that pair's base_info the other way. Fields whose
 * names differ between the types are mapped to each other.
 */
package zd0;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.PoiSelectPointPair;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.ArrayList;

public class PoiParamConverter {

    /**
     * AddressParam 转化为 PoiSelectParam
     *
     * @param addressParam 地址参数
     * @return 转化后的参数，addressParam为空时返回null
     */
    public static PoiSelectParam convertToPoiSelectParam(AddressParam addressParam) {
        if (addressParam == null) {
            return null;
        }
        PoiSelectParam poiSelectParam = new PoiSelectParam();
        // These are plain assignments, so reference fields such as currentAddress end up shared by
        // both parameter objects, not copied.
        poiSelectParam.city_id = addressParam.city_id;
        poiSelectParam.departure_time = addressParam.departure_time;
        poiSelectParam.query = addressParam.query;
        poiSelectParam.order_type = addressParam.order_type;
        poiSelectParam.assist = addressParam.assist;
        poiSelectParam.mansearch = addressParam.mansearch;
        poiSelectParam.is_no_cache = addressParam.is_no_cache;
        poiSelectParam.is_test = addressParam.is_test;
        poiSelectParam.productid = addressParam.productid;
        poiSelectParam.accKey = addressParam.accKey;
        poiSelectParam.mapType = addressParam.mapType;
        poiSelectParam.coordinateType = addressParam.coordinate_type;
        poiSelectParam.requesterType = addressParam.requester_type;
        poiSelectParam.currentAddress = addressParam.currentAddress;
        // 目标地址参数转换
        PoiSelectPointPair poiSelectPointPair = new PoiSelectPointPair(new RpcPoi(addressParam.targetAddress));
        poiSelectParam.startPoiAddressPair = poiSelectPointPair;
        poiSelectParam.addressType = addressParam.addressType;

        poiSelectParam.showSelectCity = addressParam.showSelectCity;
        poiSelectParam.canSelectCity = addressParam.canSelectCity;
        poiSelectParam.isCrossCity = addressParam.isCrossCity;
        poiSelectParam.showAllCity = addressParam.showAllCity;
        poiSelectParam.fontScale = addressParam.fontScale;
        poiSelectParam.hideHomeCompany = addressParam.hideHomeCompany;
        poiSelectParam.isGlobalRequest = addressParam.isGlobalRequest;
        poiSelectParam.searchHint = addressParam.searchHint;
        poiSelectParam.passengerType = addressParam.passengerType;
        poiSelectParam.managerCallback = addressParam.managerCallback;
        poiSelectParam.getUserInfoCallback = addressParam.getUserInfoCallback;
        poiSelectParam.setExtraParams(addressParam.getExtraParams());
        poiSelectParam.isDisplayTrafficReport = addressParam.isDisplayTrafficReport;
        return poiSelectParam;
    }

    /**
     * Writes the same country id and code into the base_info of every POI in every given list,
     * changing the objects in place. A null array or list is skipped, a POI without base_info is
     * left alone, and calling with no lists does nothing.
     */
    public static void setCountryInfo(int countryId, String countryCode, ArrayList<RpcPoi>... lists) {
        if (lists != null) {
            for (ArrayList<RpcPoi> list : lists) {
                if (list != null) {
                    for (RpcPoi rpcPoi : list) {
                        RpcPoiBaseInfo baseInfo = rpcPoi.base_info;
                        if (baseInfo != null) {
                            baseInfo.countryId = countryId;
                            baseInfo.countryCode = countryCode;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same in-place update and null handling as setCountryInfo.
     */
    public static void setCountryInfoForLists(int countryId, String countryCode, ArrayList<RpcPoi>... lists) {
        if (lists != null) {
            for (ArrayList<RpcPoi> list : lists) {
                if (list != null) {
                    for (RpcPoi rpcPoi : list) {
                        RpcPoiBaseInfo baseInfo = rpcPoi.base_info;
                        if (baseInfo != null) {
                            baseInfo.countryId = countryId;
                            baseInfo.countryCode = countryCode;
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取addressType: 3对应1，4对应2，其余为-1
     *
     * @param addressParam 地址参数
     * @return 转换后的类型
     */
    public static int getAddressTypeCode(AddressParam addressParam) {
        // Example: addressType 4 gives 2 and 5 gives -1; a null addressParam throws
        // NullPointerException.
        return addressParam.addressType == 3 ?
                1 : (addressParam.addressType == 4 ?
                2 : -1);
    }

    /**
     * 获取addressType: 3对应1，4对应2，其余为-1
     *
     * @param poiSelectParam 选点参数
     * @return 转换后的类型
     */
    public static int getAddressTypeCode(PoiSelectParam poiSelectParam) {
        // Same mapping as the AddressParam overload, read from the select parameter's addressType.
        return poiSelectParam.addressType == 3 ?
                1 : (poiSelectParam.addressType == 4 ?
                2 : -1);
    }

    /**
     * PoiSelectParam 转化为 AddressParam
     *
     * @param poiSelectParam 选点参数
     * @return 转化后的参数，poiSelectParam为空时返回null
     */
    public static AddressParam convertToAddressParam(PoiSelectParam poiSelectParam) {
        if (poiSelectParam == null) {
            return null;
        }
        AddressParam addressParam = new AddressParam();
        addressParam.city_id = poiSelectParam.city_id;
        addressParam.departure_time = poiSelectParam.departure_time;
        addressParam.query = poiSelectParam.query;
        addressParam.order_type = poiSelectParam.order_type;
        addressParam.assist = poiSelectParam.assist;
        addressParam.mansearch = poiSelectParam.mansearch;
        addressParam.is_no_cache = poiSelectParam.is_no_cache;
        addressParam.is_test = poiSelectParam.is_test;
        addressParam.productid = poiSelectParam.productid;
        addressParam.accKey = poiSelectParam.accKey;
        addressParam.mapType = poiSelectParam.mapType;
        // The names differ here: coordinateType maps to coordinate_type, and requesterType maps to
        // requester_type.
        addressParam.coordinate_type = poiSelectParam.coordinateType;
        addressParam.requester_type = poiSelectParam.requesterType;
        addressParam.currentAddress = poiSelectParam.currentAddress;
        // 目标地址参数转换
        if (poiSelectParam.hasStartPoi()) {
            addressParam.targetAddress = poiSelectParam.startPoiAddressPair.rpcPoi.base_info;
        }

        addressParam.addressType = poiSelectParam.addressType;

        addressParam.showSelectCity = poiSelectParam.showSelectCity;
        addressParam.canSelectCity = poiSelectParam.canSelectCity;
        addressParam.isCrossCity = poiSelectParam.isCrossCity;
        addressParam.showAllCity = poiSelectParam.showAllCity;
        addressParam.fontScale = poiSelectParam.fontScale;
        addressParam.hideHomeCompany = poiSelectParam.hideHomeCompany;
        addressParam.isGlobalRequest = poiSelectParam.isGlobalRequest;
        addressParam.searchHint = poiSelectParam.searchHint;
        addressParam.passengerType = poiSelectParam.passengerType;
        addressParam.managerCallback = poiSelectParam.managerCallback;
        addressParam.getUserInfoCallback = poiSelectParam.getUserInfoCallback;
        addressParam.setExtraParams(poiSelectParam.getExtraParams());
        addressParam.isDisplayTrafficReport = poiSelectParam.isDisplayTrafficReport;
        return addressParam;
    }

}
