/*
 * Plays speech by wrapping a playback engine and a shared task queue behind static entry points.
 * Each play variant fixes a priority, a business type string or some defaults, and then passes the
 * call on to playTask. playTask chooses a task class from the runtime type of the value and builds
 * the task with TaskContext.current(). It then puts the task on TaskQueue's shared instance. The
 * returned id is the task's hash code, which cancel accepts, or NO_TASK_ID when no task could be
 * built.
 */
package app.tts

import android.content.Context
import app.queue.TaskQueue
import com.didi.sdk.foundation.tts.engine.TtsEngine
import com.didi.sdk.foundation.tts.queue.Priority
import com.didi.sdk.foundation.tts.task.BytesPlayTask
import com.didi.sdk.foundation.tts.task.CommonPlayTask
import com.didi.sdk.foundation.tts.task.FilePlayTask
import com.didi.sdk.foundation.tts.task.IntPlayTask
import com.didi.sdk.foundation.tts.task.ListPlayTask
import com.didi.sdk.foundation.tts.task.TextPlayTask
import java.io.File
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class TtsHelper {
    companion object {
        /**
         * Every play method returns this when no task was built, for example for a null value, a
         * Double, or a list in which no element converts.
         */
        const val NO_TASK_ID: Int = -1

        @JvmStatic
        fun engineInit(): Unit? {
            return TtsEngine.prepare()
        }
        @JvmStatic
        fun initEngine(context: Context){
            // Play calls never take a context; the tasks get theirs from TaskContext.current()
            // instead.
            TtsEngine.initialize(context)
        }
        @JvmOverloads
        @JvmStatic
        fun playWithPriority(value: Any?, priority: Priority?) = playTask(value, priority)
        @JvmStatic
        fun clearAll() = TaskQueue.getInstance().clear()
        @JvmStatic
        fun setCallback(callback: TtsCallback?)
        = TtsEngine.setCallback(callback)
        @JvmStatic
        fun cancel(id: Int) = TaskQueue.getInstance().cancel(id)
        @JvmOverloads
        @JvmStatic
        fun playWithListener(
            value: Any?,
            priority: Priority?,
            listener: PlayListener?
        ) =
            playTask(value, priority, listener)
        @JvmOverloads
        @JvmStatic
        fun playAuto(value: Any?) = playTask(value)
        @JvmOverloads
        @JvmStatic
        fun playOrderWithListener(value: Any?, listener: PlayListener? = null) =
            playTask(value, Priority.ORDER, listener)
        @JvmOverloads
        @JvmStatic
        fun playManualWithListener(value: Any?, listener: PlayListener? = null) =
            playTask(value, Priority.MANUAL, listener)
        /**
         * Plays at NAVI priority with business type "2", with no listener or event id.
         */
        @JvmStatic
        @JvmOverloads
        fun playNaviDefault(value: Any?) = playNaviWithEventId(value)
        /**
         * Tags the task with business type "1". The WithListener, WithId and Default variants
         * below differ only in which trailing arguments keep their defaults.
         */
        @JvmStatic
        @JvmOverloads
        fun playEvent1(
            value: Any?,
            priority: Priority?,
            listener: PlayListener? = null,
            eventId: String? = null,
            extInfo: String? = null
        ) = playTask(value, priority, listener, eventId, "1", extInfo)

        @JvmStatic
        @JvmOverloads
        fun playEvent1WithListener(
            value: Any?,
            priority: Priority?,
            listener: PlayListener?
        ) = playEvent1(value, priority, listener)

        @JvmStatic
        @JvmOverloads
        fun playEvent1WithId(
            value: Any?,
            priority: Priority?,
            listener: PlayListener?,
            eventId: String?
        ) = playEvent1(value, priority, listener, eventId)

        @JvmStatic
        @JvmOverloads
        fun playEvent1Default(value: Any?, priority: Priority?) = playEvent1(value, priority)
        @JvmStatic
        @JvmOverloads
        fun playNaviWithListener(value: Any?, listener: PlayListener?) =
            playNaviWithEventId(value, listener)

        /**
         * Every navigation variant ends here, so each of them carries priority NAVI and business
         * type "2".
         */
        @JvmStatic
        @JvmOverloads
        fun playNaviWithEventId(
            value: Any?,
            listener: PlayListener? = null,
            eventId: String? = null
        ) =
            playTask(value, Priority.NAVI, listener, eventId, "2")

        @JvmStatic
        @JvmOverloads
        fun playManualDefault(value: Any?) = playManualWithListener(value)

        @JvmStatic
        @JvmOverloads
        fun playEvent3WithListener(
            value: Any?,
            priority: Priority?,
            listener: PlayListener?
        ) =
            playEvent3WithExtInfo(value, priority, listener)

        @JvmStatic
        @JvmOverloads
        fun playEvent3WithId(
            value: Any?,
            priority: Priority?,
            listener: PlayListener?,
            eventId: String?
        ) =
            playEvent3WithExtInfo(value, priority, listener, eventId)

        @JvmStatic
        @JvmOverloads
        fun playEvent3Default(value: Any?, priority: Priority?) = playEvent3WithExtInfo(value, priority)
        @JvmStatic
        @JvmOverloads
        fun playWithEventId(
            value: Any?,
            priority: Priority?,
            listener: PlayListener?,
            eventId: String?
        ) =
            playTask(value, priority, listener, eventId)

        /**
         * Business type "3". The other Event3 variants reach playTask only through this method.
         */
        @JvmStatic
        @JvmOverloads
        fun playEvent3WithExtInfo(
            value: Any?,
            priority: Priority?,
            listener: PlayListener? = null,
            eventId: String? = null,
            extInfo: String? = null
        ) = playTask(value, priority, listener, eventId, "3", extInfo)

        /**
         * The caller supplies the business type itself; extInfo stays null.
         */
        @JvmStatic
        @JvmOverloads
        fun playWithBusinessType(
            value: Any?,
            priority: Priority?,
            listener: PlayListener?,
            eventId: String?,
            businessType: String?
        ) =
            playTask(value, priority, listener, eventId, businessType)

        @JvmStatic
        @JvmOverloads
        fun playTask(
            value: Any?,
            priority: Priority? = Priority.PUSH_MSG,
            listener: PlayListener? = null,
            eventId: String? = null,
            businessType: String? = null,
            extInfo: String? = null
        ): Int {
            var task: CommonPlayTask? = null
            // A null priority, which the wrappers can pass on, falls back to PUSH_MSG, the same
            // value as the parameter default.
            val ready = priority ?: Priority.PUSH_MSG
            // Only the runtime type of value chooses the task class. Any other type, including
            // null, leaves task null. For example, playTask(5) builds an IntPlayTask holding
            // PlayData(5).
            when (value) {
                is Int -> {
                    task = IntPlayTask(
                        TaskContext.current(),
                        ready, CommonPlayTask.PlayData(value.toInt()), listener, eventId,
                        businessType, extInfo
                    )
                }

                is String -> {
                    task = TextPlayTask(
                        TaskContext.current(),
                        ready, CommonPlayTask.PlayData(value), listener, eventId,
                        businessType, extInfo
                    )
                }

                is ByteArray -> {
                    task = BytesPlayTask(
                        TaskContext.current(),
                        ready, CommonPlayTask.PlayData(value), listener, eventId,
                        businessType, extInfo
                    )
                }

                is File -> {
                    task = FilePlayTask(
                        TaskContext.current(),
                        ready, CommonPlayTask.PlayData(value), listener, eventId,
                        businessType, extInfo
                    )
                }

                is List<*>, is ArrayList<*>, is LinkedList<*>, is CopyOnWriteArrayList<*> -> {
                    // All four list checks come down to List, since ArrayList, LinkedList and
                    // CopyOnWriteArrayList all implement it. toPlayData converts each element, and
                    // elements it cannot convert, such as null or a nested list, are dropped. For
                    // example, ["a", 3, null] yields two PlayData entries.
                    var playDataList: ArrayList<CommonPlayTask.PlayData>? = ArrayList()
                    (value as List<*>).forEach { playTaskValue ->
                        toPlayData(playTaskValue)?.let { playDataList?.add(it) }
                    }
                    // An empty result, from an empty list or one with no convertible element,
                    // becomes null. In that case no ListPlayTask is built and NO_TASK_ID is
                    // returned.
                    if (playDataList?.isEmpty() == true) playDataList = null
                    playDataList?.let {
                        task = ListPlayTask(
                            TaskContext.current(),
                            ready, CommonPlayTask.PlayData(it), listener, eventId,
                            businessType, extInfo
                        )
                    }
                }

                // arrays are played as lists
                is Array<*> -> {
                    // Re-enters playTask with the array wrapped as a list and the original
                    // priority, which may be null and is defaulted again. Primitive arrays such as
                    // IntArray are not Array<*>, so they match no branch and yield NO_TASK_ID.
                    return playTask(value.asList(), priority, listener, eventId, businessType, extInfo)
                }
            }
            // task is a var assigned inside the let lambda, so Kotlin cannot smart-cast it after
            // the null check; that is why !! is needed here.
            return if (task != null) enqueueTask(task!!) else NO_TASK_ID
        }

        @JvmStatic
        @JvmOverloads
        fun playDefault(value: Any?): Int {
            // Same as playOrderWithListener with no listener, so this uses ORDER priority rather
            // than playTask's PUSH_MSG default.
            return playOrderWithListener(value, null)
        }


        // the task's hash code serves as its id
        private fun enqueueTask(task: CommonPlayTask): Int {
            // The task is enqueued before its id is taken, so the returned value always refers to
            // a task already on the queue.
            TaskQueue.getInstance()
                .enqueue(task)
            return task.hashCode()
        }

        /**
         * Converts one list element. An existing PlayData is passed through unchanged, which lets
         * a list mix raw values with ready-made entries. Any other type returns null, and the
         * caller skips that element.
         */
        private fun toPlayData(value: Any?): CommonPlayTask.PlayData? {
            return when (value) {
                is Int -> {
                    CommonPlayTask.PlayData(value)
                }

                is String -> {
                    CommonPlayTask.PlayData(value)
                }

                is ByteArray -> {
                    CommonPlayTask.PlayData(value)
                }

                is File -> {
                    CommonPlayTask.PlayData(value)
                }

                is CommonPlayTask.PlayData -> {
                    value
                }

                else -> null
            }
        }
    }
}
