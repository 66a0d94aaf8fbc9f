/*
 * Holds a job given either as a Callable or as a Kotlin lambda, and call() runs whichever one the
 * chosen constructor stored.
 */
package executor

import logging.ExecutorsLogger
import java.util.concurrent.Callable

class JobCall<T> {
    private val callable: Callable<T>?
    private val task: (() -> T)?

    constructor(job: Callable<T>) {
        this.callable = job
        this.task = null
    }

    constructor(job: () -> T) {
        this.task = job
        this.callable = null
    }

    /**
     * Returns the job's own result, or logs an error and returns null when neither or both sources
     * are set.
     */
    fun call(): T? {
        if (callable != null && task == null)
            return callable.call()
        if (callable == null && task != null) {
            return task.invoke()
        }

        ExecutorsLogger.e("you must set job or task on Call.")
        return null
    }
}
