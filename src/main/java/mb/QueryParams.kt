package mb

import android.text.TextUtils

import java.net.URLDecoder

//核心逻辑 split 两个参数，第一个是名字 带&，第二个是值 带&，用的时候可以去除
fun splitQuery(url: String): Array<String> {
    // Empty input returns two empty strings, not "&".
    val names = arrayOf("", "")
    if (TextUtils.isEmpty(url)) {
        return names
    }
    // Both results start and end with "&". For example, "x?a=1&b=2" gives "&a&b&" and "&1&2&"; no
    // query gives "&" for each.
    val resultName = StringBuilder("&")
    val resultValue = StringBuilder("&")
    val startNdx = url.indexOf("?")
    // has params
    if (startNdx >= 0 && url.length > startNdx + 1) {
        val query = url.substring(startNdx + 1)
        val pairs = Regex("&").split(query).toTypedArray()
        //pair like name=value
        for (pair in pairs) {
            val endNdx = pair.indexOf("=")
            // A pair with no "=" or an empty value is dropped whole.
            if (endNdx >= 0 && pair.length > endNdx + 1) {
                // The name and the value are decoded together, so a failed or empty decode drops
                // the whole pair.
                try {
                    var tempName = pair.substring(0, endNdx)
                    tempName = URLDecoder.decode(tempName, "UTF-8")
                    var tempValue = pair.substring(endNdx + 1)
                    tempValue = URLDecoder.decode(tempValue, "UTF-8")
                    if (!TextUtils.isEmpty(tempName) && !TextUtils.isEmpty(tempValue)) {
                        resultName.append(tempName).append("&")
                        resultValue.append(tempValue).append("&")
                    }
                } catch (ignored: Throwable) {
                    //do nothing
                }
            }
        }
    }
    names[0] = resultName.toString()
    names[1] = resultValue.toString()
    return names
}
