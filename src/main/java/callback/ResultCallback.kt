package callback

/** Receives what a hybrid module hands back to the page. */
fun interface ResultCallback {
    fun onResult(resultList: List<Any?>?)
}
