// Stand-in for the POI SDK's recommendation/suggestion answer (the SDK is not part of this
// project): plain data as the POI server sends it.
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;

public class RpcRecSug {
    public String search_id;
    public ArrayList<RpcPoi> result;
    public RpcPoi home_poi;
    public RpcPoi company_poi;
    public RecPoiSugSearchInfo trackParameterForChild;

    /** What the server hands back for tracking a search; passed on with each chosen place. */
    public static class RecPoiSugSearchInfo implements Serializable {
    }
}
