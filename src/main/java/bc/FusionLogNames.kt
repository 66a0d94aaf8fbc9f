package bc

/** Other names the hybrid files use for FusionLog. */
typealias Logger = FusionLog
typealias LogUtil = FusionLog
typealias HybridLog = FusionLog
