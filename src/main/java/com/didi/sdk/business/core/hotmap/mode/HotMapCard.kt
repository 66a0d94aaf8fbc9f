package com.didi.sdk.business.core.hotmap.mode

/**
 * A hot-map card the server sends.
 */
class HotMapCard {
    /** A row of the card. */
    class Item
}

/**
 * A feature line of a row: a title, a text with its highlighted tail in colorString, and a tip
 * behind an icon.
 */
class ExtraInfo {
    var title: String? = null
    var text: String? = null
    var highlightText: String? = null
    var colorString: String? = null
    var tipText: String? = null
    var iconUrl: String? = null
}

/**
 * A label of a row, in its own text and background colours.
 */
class Label {
    var text: String? = null
    var textColor: String? = null
    var bgColor: String? = null
}

/**
 * A recommend tag of a row, in its own text and background colours.
 */
class RecommendTag {
    var text: String? = null
    var textColor: String? = null
    var bgColor: String? = null
}
