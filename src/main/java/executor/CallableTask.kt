package executor

import java.util.concurrent.Callable

/**
 * @see executor.RunnableTask
 */
interface CallableTask<T> : Callable<T>
