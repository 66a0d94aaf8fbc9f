/*
 * Converts POI records between the RpcPoi and RpcCommonPoi shapes, and builds an RpcCommon list of
 * saved home and company addresses from a rec-sug response. Both buildCommonAddresses overloads
 * pass the response's home_poi and then its company_poi through toRpcCommonPoi. Each one then
 * labels the result with a localized name, stamps it with the response's search id, and appends
 * it. toRpcPoi and toRpcCommonPoi are field-by-field mirrors of each other.
 */
package com.sdk.address.util;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.fastframe.ResourceProvider;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

public class CommonAddressUtil {
    /**
     * Overload for a ResourceProvider. It also sets type to 3 for home and 4 for company, which
     * the Context overload does not. A missing home or company POI is skipped, so the list can
     * hold zero, one or two entries, with home always first. rpcRecSug must not be null.
     */
    public static RpcCommon buildCommonAddresses(ResourceProvider context, RpcRecSug rpcRecSug) {
        RpcCommon rpcCommon = new RpcCommon();
        // errno is forced to 0 even when both POIs are absent, so callers receive an empty success
        // rather than an error.
        rpcCommon.errno = 0;
        rpcCommon.commonAddresses = new ArrayList<RpcCommonPoi>();
        RpcCommonPoi homePoi = toRpcCommonPoi(rpcRecSug.home_poi);
        if (homePoi != null) {
            homePoi.name = context.getString(R.string.poi_one_address_home_param);
            homePoi.type = 3;
            // The response-level search_id replaces the searchId that toRpcCommonPoi copied from
            // the POI itself.
            homePoi.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(homePoi);
        }
        RpcCommonPoi companyPoi = toRpcCommonPoi(rpcRecSug.company_poi);
        if (companyPoi != null) {
            companyPoi.name = context.getString(R.string.poi_one_address_company_param);
            companyPoi.type = 4;
            companyPoi.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(companyPoi);
        }
        return rpcCommon;
    }

    /**
     * Same flow as the ResourceProvider overload, but it leaves type at its default. Code that
     * tells home from company by type needs the other overload.
     */
    public static RpcCommon buildCommonAddresses(Context context, RpcRecSug rpcRecSug) {
        RpcCommon rpcCommon = new RpcCommon();
        rpcCommon.errno = 0;
        rpcCommon.commonAddresses = new ArrayList<>();
        RpcCommonPoi toRpcCommonPoi = toRpcCommonPoi(rpcRecSug.home_poi);
        if (toRpcCommonPoi != null) {
            toRpcCommonPoi.name = context.getString(R.string.poi_one_address_home_param);
            toRpcCommonPoi.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(toRpcCommonPoi);
        }
        // The local variable is reused for the company POI. Adding home to the list first means
        // this reassignment does not affect the entry already added.
        toRpcCommonPoi = toRpcCommonPoi(rpcRecSug.company_poi);
        if (toRpcCommonPoi != null) {
            toRpcCommonPoi.name = context.getString(R.string.poi_one_address_company_param);
            toRpcCommonPoi.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(toRpcCommonPoi);
        }
        return rpcCommon;
    }

    /**
     * Returns null for a null input; otherwise it builds a new RpcPoi around a new base_info.
     * searchId goes to the RpcPoi wrapper, while every other field goes into base_info.
     * displayName maps to displayname and addressDetail maps to addressAll.
     */
    public static RpcPoi toRpcPoi(RpcCommonPoi rpcCommonPoi) {
        if (rpcCommonPoi == null) {
            return null;
        }
        RpcPoi rpcPoi = new RpcPoi();
        RpcPoiBaseInfo rpcPoiBaseInfo = new RpcPoiBaseInfo();
        rpcPoi.base_info = rpcPoiBaseInfo;
        rpcPoiBaseInfo.displayname = rpcCommonPoi.displayName;
        rpcPoiBaseInfo.address = rpcCommonPoi.address;
        rpcPoiBaseInfo.addressAll = rpcCommonPoi.addressDetail;
        rpcPoiBaseInfo.lat = rpcCommonPoi.latitude;
        rpcPoiBaseInfo.lng = rpcCommonPoi.longitude;
        rpcPoiBaseInfo.city_name = rpcCommonPoi.cityName;
        rpcPoiBaseInfo.city_id = rpcCommonPoi.cityId;
        rpcPoiBaseInfo.poi_id = rpcCommonPoi.poi_id;
        rpcPoiBaseInfo.countryId = rpcCommonPoi.countryID;
        rpcPoiBaseInfo.countryCode = rpcCommonPoi.countryCode;
        rpcPoi.searchId = rpcCommonPoi.searchId;
        rpcPoiBaseInfo.srctag = rpcCommonPoi.srcTag;
        return rpcPoi;
    }

    /**
     * Also returns null when base_info is missing, because every field except searchId comes from
     * base_info. Fields not listed here are left at their defaults, so converting to RpcPoi and
     * back keeps only the mapped fields.
     */
    public static RpcCommonPoi toRpcCommonPoi(RpcPoi rpcPoi) {
        if (rpcPoi == null || rpcPoi.base_info == null) {
            return null;
        }
        RpcCommonPoi rpcCommonPoi = new RpcCommonPoi();
        RpcPoiBaseInfo rpcPoiBaseInfo = rpcPoi.base_info;
        rpcCommonPoi.displayName = rpcPoiBaseInfo.displayname;
        rpcCommonPoi.address = rpcPoiBaseInfo.address;
        rpcCommonPoi.addressDetail = rpcPoiBaseInfo.addressAll;
        rpcCommonPoi.latitude = rpcPoiBaseInfo.lat;
        rpcCommonPoi.longitude = rpcPoiBaseInfo.lng;
        rpcCommonPoi.cityId = rpcPoiBaseInfo.city_id;
        rpcCommonPoi.cityName = rpcPoiBaseInfo.city_name;
        rpcCommonPoi.poi_id = rpcPoiBaseInfo.poi_id;
        rpcCommonPoi.countryID = rpcPoiBaseInfo.countryId;
        rpcCommonPoi.countryCode = rpcPoiBaseInfo.countryCode;
        rpcCommonPoi.searchId = rpcPoi.searchId;
        rpcCommonPoi.srcTag = rpcPoiBaseInfo.srctag;
        return rpcCommonPoi;
    }
}
