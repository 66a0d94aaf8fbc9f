package com.didi.sdk.foundation.hybrid.module

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Base64
import callback.ResultCallback
import com.didi.sdk.foundation.hybrid.view.HybridContainer
import com.didi.sdk.tools.utils.ktx.appContext
import java.io.File
import java.net.URL
import jz.JsonResponse
import org.json.JSONObject

/**
 * Saves the image a page hands over under "image" to the pictures folder and answers the page with
 * its path: a base64 data: URL as image_<ms>.<its type>, an http(s) URL by the last segment of its
 * path alone. Any other URL is answered as failed.
 */
class ImageModule(private val container: HybridContainer) {
    fun saveImage(params: JSONObject, callback: ResultCallback?) {
        val image = params.optString("image")
        val context = container.activity ?: appContext
        val response = try {
            val dir = (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir).apply { mkdirs() }
            val file = if (image.startsWith("data:")) {
                File(dir, "image_${System.currentTimeMillis()}.${image.substringAfter("/").substringBefore(";")}")
                    .apply { writeBytes(Base64.decode(image.substringAfter(","), Base64.DEFAULT)) }
            } else {
                val uri = Uri.parse(image)
                require(uri.scheme in listOf("http", "https")) { "not a data: or http(s) image" }
                File(dir, File(uri.lastPathSegment ?: "image_${System.currentTimeMillis()}").name)
                    .apply { writeBytes(URL(image).readBytes()) }
            }
            MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
            JsonResponse(TAG).put("path", file.path)
        } catch (e: Exception) {
            JsonResponse(TAG, JsonResponse.CODE_FAILED, e.toString())
        }
        callback?.onResult(listOf(response.build().json))
    }

    companion object {
        private const val TAG = "saveImage"
    }
}
