/*
 * Describes a file-chooser request, builds the Intent that launches it and turns the activity
 * result into Uris.
 */
package wa

import android.content.Intent
import android.net.Uri

interface FileChooserParams : ValueHolder {
    fun getMode(): Int
    fun getTitle(): CharSequence?
    fun getAcceptTypes(): Array<String>?
    fun isCaptureEnabled(): Boolean

    fun getFilename(): String?

    fun createIntent(): Intent?

    fun parseResult(resultCode: Int, data: Intent?): Array<Uri>?
}
