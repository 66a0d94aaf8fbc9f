/*
 * Renders one card through the engine after handing it the context and the manager's settings and
 * cache, plus the delegate. It then reports the outcome to CAMonitor under one event name, with
 * type 1 for success and 0 for failure. On success it also passes the batch listener a duration
 * measured from a start time that the batch callback may supply.
 */
package com.didi.casper.core.render

import android.content.Context
import android.view.View
import com.didi.casper.core.base.protocol.CACasperManagerDelegate
import com.didi.casper.core.base.protocol.CAMonitor
import com.didi.casper.core.business.model.CACasperCardModel

suspend fun renderViewBlock(
    renderEngine: CARenderEngine,
    manager: CARenderEngineManager,
    cardModel: CACasperCardModel,
    context: Context,
    casperDelegate: CACasperManagerDelegate?,
    batchCardRenderStartTimeBlock: ((model: CACasperCardModel, now: Long)->Long?)?,
    batchRenderDurationListener: ((model: CACasperCardModel, duration: Long)->Unit?)?,
    ): View? {

    val renderStart = System.currentTimeMillis()

    // The callback may return an earlier batch start, so the listener's duration can exceed the
    // logged one; a null callback or result falls back to renderStart.
    val startTime = batchCardRenderStartTimeBlock?.invoke(cardModel, renderStart) ?: renderStart

    renderEngine.setContext(context)

    renderEngine.setSettings(manager.settings)

    renderEngine.setCache(manager.cache)

    renderEngine.setCasperDelegate(casperDelegate)

    val renderResult = renderEngine.renderCard(cardModel)

    renderResult.run {

        if (isSuccess) {
            val renderEnd = System.currentTimeMillis()
            val duration = renderEnd - startTime
            batchRenderDurationListener?.invoke(cardModel, duration)

            CAMonitor.onCAEvent(
                "tech_casper_monitor_instance_render_result",
                mutableMapOf<String, Any>(
                    "type" to 1,
                    "duration" to (renderEnd - renderStart)
                ).apply {
                    putAll(cardModel.eventParams())
                }
            )
        }

        exceptionOrNull()?.run {
            CAMonitor.onCAEvent(
                "tech_casper_monitor_instance_render_result",
                mutableMapOf<String, Any>(
                    "type" to 0
                ).apply {
                    putAll(cardModel.eventParams())
                }
            )
        }

    }

    // Null on failure; the exception is only logged, not rethrown.
    return renderResult.getOrNull()
}
