package model

/**
 * The notifications of the state-detection page.
 */
class Notify {
    /** One notification: its id, title, when it was sent (ms) and its link. */
    class Item(val id: String?, val title: String?, val time: Long, val link: Link?)

    class Link(val url: String?)
}
