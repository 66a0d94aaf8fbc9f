package bc

/** Where FusionLog writes its lines once set with FusionLog.setLogger. */
interface FusionLogger {
    fun log(message: String)
}
