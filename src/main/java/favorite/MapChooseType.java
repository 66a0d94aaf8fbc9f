/*
 * Holds three string tags for map-choose kinds, plus a Type annotation with no members.
 */
package favorite;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapChooseType {

    public static final String NO_SUGGEST_MAP_CHOOSE = "no_sug_map_choose_t";
    public static final String SUGGEST_MAP_CHOOSE = "sug_map_choose_t";
    public static final String RECOMMEND_MAP_CHOOSE = "rec_map_choose_t";

    /**
     * SOURCE retention drops this annotation at compile time, so it is never visible at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

    }
}
