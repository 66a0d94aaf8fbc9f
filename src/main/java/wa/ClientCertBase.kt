package wa

/** Base of the client-certificate request: the wrapped platform object. */
interface ClientCertBase {
    fun getTag(): Any?
}
