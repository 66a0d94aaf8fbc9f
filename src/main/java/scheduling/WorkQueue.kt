package scheduling

internal const val BUFFER_CAPACITY_BASE = 7
/**
 * 128 slots, a power of two, so index and MASK (127) wraps any index into range.
 */
internal const val BUFFER_CAPACITY = 1 shl BUFFER_CAPACITY_BASE
internal const val MASK = BUFFER_CAPACITY - 1
internal const val TASK_STOLEN = -1L
internal const val NOTHING_TO_STEAL = -2L

internal typealias StealingMode = Int

internal const val STEAL_BLOCKING_ONLY: StealingMode = 1

internal const val STEAL_CPU_ONLY: StealingMode = 2

/**
 * Equals 3, so a bitwise and with either task mask is non-zero.
 */
internal const val STEAL_ANY: StealingMode = STEAL_BLOCKING_ONLY or STEAL_CPU_ONLY

// A task whose context runs in mode 1 (blocking) is only stolen by blocking stealers
internal inline val Task.maskForStealingMode: Int
    get() = if (taskContext.taskMode == 1) STEAL_BLOCKING_ONLY else STEAL_CPU_ONLY
