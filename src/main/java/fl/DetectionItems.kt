package fl

/**
 * The rows of the state detection: what the driver's state lacks and how to put it right.
 */
class DetectionItems {
    /** A row: its place in the list, its title and text, and the button that leads to the fix. */
    class Item {
        var index: Int = 0
        var title: String? = null
        var content: String? = null
        var button: Button? = null
    }

    class Button {
        var text: String? = null
        var url: String? = null
    }
}
