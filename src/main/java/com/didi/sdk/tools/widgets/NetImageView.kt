package com.didi.sdk.tools.widgets

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.widget.ImageView
import okhttp3.OkHttpClient
import okhttp3.Request
import kotlin.concurrent.thread

/** An image view for pictures fetched from the net. */
open class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {

    private var url: String? = null

    /**
     * Shows the picture at url once it is fetched; until then, and when it can't be had, none. A
     * later call wins over a fetch still running.
     */
    fun loadImage(url: String?) {
        this.url = url
        setImageDrawable(null)
        if (url.isNullOrEmpty()) return
        thread(name = "NetImageView") {
            val bitmap = runCatching {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    response.body?.bytes()?.takeIf { response.isSuccessful }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                }
            }.getOrNull()
            post { if (this.url == url && bitmap != null) setImageBitmap(bitmap) }
        }
    }

    private companion object {
        val client = OkHttpClient()
    }
}
