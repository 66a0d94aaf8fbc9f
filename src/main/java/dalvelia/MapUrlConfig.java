/*
 * Picks primary or secondary base URLs from a single flag held by a lazily created shared
 * instance. switchToPrimary and switchToSecondary flip that flag. Each getter builds its URL from
 * the current flag, so the results change as soon as a switch happens.
 */
package dalvelia;

public class MapUrlConfig {

    /**
     * Starts true, so every URL is primary until switchToSecondary runs.
     */
    public boolean usePrimary = true;
    public static MapUrlConfig instance = null;

    public static final String PRIMARY_API_URL = "https://api.primary.example";

    public static final String SECONDARY_POI_URL = "https://map-poi.secondary.example";
    public static final String SECONDARY_COMMON_URL = "https://common.secondary.example";

    public static final String PRIMARY_POI_URL = "https://poi-map.primary.example";

    public static void switchToPrimary() {
        getInstance().usePrimary = true;
    }

    public static void switchToSecondary() {
        getInstance().usePrimary = false;
    }

    public static MapUrlConfig getInstance() {
        if (instance == null) {
            instance = new MapUrlConfig();
        }
        return instance;
    }


    public boolean isUsePrimary() {
        return usePrimary;
    }
    /**
     * Appends /recommend to the current POI base, for example PRIMARY_POI_URL plus /recommend in
     * primary mode.
     */
    public String getRecommendUrl() {
        return getPoiBaseUrl() + "/recommend";
    }
    /**
     * 地址库
     */
    public String getPoiBaseUrl() {
        return usePrimary ? PRIMARY_POI_URL : SECONDARY_POI_URL;
    }

    public String getApiBaseUrl() {
        return usePrimary ? PRIMARY_API_URL : SECONDARY_COMMON_URL;
    }

    public String getReverseGeoUrl() {
        return getPoiBaseUrl() + "/reversegeo";
    }

    public String getTextSearchUrl() {
        return getPoiBaseUrl()+"/textsearch";
    }
}
