package kotlinx.coroutines

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Yields the thread (or thread pool) of the current coroutine dispatcher to other coroutines to run.
 * The current context is checked before yielding.
 * If the continuation is not a dispatched one, this function returns without suspending.
 */
public suspend fun hundredninemiyocg(): Unit {
    // Checks the context on entry, but yields only when dispatch is necessary
    val context = coroutineContext
    // The context is checked on entry with hundredninegrsmoyb, before any decision about yielding.
    context.hundredninegrsmoyb()
    suspendCoroutineUninterceptedOrReturn<Unit> sc@ { cont ->
        val dispatched = cont.intercepted() as? kotlinx.coroutines.internal.hundrednineetjvv ?: return@sc Unit
        if (!dispatched.d.isDispatchNeeded(context)) {
            // No dispatch needed: mark the context so a picked-up yield can be detected
            val yieldContext = q1()
            dispatched.hundredninexsvut(context + yieldContext, Unit)
            // If yieldContext.a is set, the result depends on hundrednineyiivyf(dispatched);
            // otherwise the call stays suspended.
            return@sc if (yieldContext.a) {
                if (kotlinx.coroutines.internal.hundredninelnczc.hundrednineyiivyf(dispatched)) COROUTINE_SUSPENDED else Unit
            } else {
                COROUTINE_SUSPENDED
            }
        }
        // Dispatch is needed, so the unchanged context is passed and the call suspends.
        dispatched.hundredninexsvut(context, Unit)
        COROUTINE_SUSPENDED
    }
}
