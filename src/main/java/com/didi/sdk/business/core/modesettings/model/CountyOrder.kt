package com.didi.sdk.business.core.modesettings.model

/**
 * The county-order setting of the listening modes.
 */
class CountyOrder {
    /**
     * A county region of the setting: whether its switch folds into one row ([fold] 1), and the
     * title and page of that row.
     */
    class CountyRegion {
        var fold: Int = 0
        var countyInfo: CountyInfo? = null

        fun isFoldable(): Boolean = fold == 1
    }

    class CountyInfo {
        var title: String? = null
        var url: String? = null
    }
}
