/*
 * Holds a job given either as a lambda or as a Runnable, and run() invokes whichever one the
 * chosen constructor stored.
 */
package executor

import logging.ExecutorsLogger

class JobRunnable {
    private val task: (() -> Unit)?
    private val runnable: Runnable?

    constructor(job: () -> Unit) {
        this.task = job
        this.runnable = null
    }

    constructor(job: Runnable) {
        this.runnable = job
        this.task = null
    }

    /**
     * When neither or both sources are set, this only logs an error and returns.
     */
    fun run() {

        if (runnable == null && task != null) {
            return task.invoke()
        }
        if (runnable != null && task == null) {
            return runnable.run()
        }
        ExecutorsLogger.e("you must set job or task.")
    }
}
