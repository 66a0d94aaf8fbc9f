/*
 * Transliterates Chinese characters to lowercase toneless pinyin with pinyin4j, one character at a
 * time, copying characters without a reading unchanged.
 */
package com.didi.sdk.tools.utils.ktx

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * 转为拼音，去除首尾空白后为空时返回 null
 *
 * @param fullSpell 是否转换全部字符，否则只转换第一个字符
 */
fun String?.toPinyin(fullSpell: Boolean): String? {
    val name = this
    // Null or blank input returns null, but the loop then walks the untrimmed string, so leading
    // spaces are kept.
    if (name?.trim().isNullOrEmpty()) return null
    val outputFormat = HanyuPinyinOutputFormat()
    // WITH_V writes ü as v.
    outputFormat.vCharType = HanyuPinyinVCharType.WITH_V
    outputFormat.caseType = HanyuPinyinCaseType.LOWERCASE
    outputFormat.toneType = HanyuPinyinToneType.WITHOUT_TONE
    val sb = StringBuffer()
    if (name != null) {
        for (c in name) {
            val array = runCatching {
                PinyinHelper.toHanyuPinyinStringArray(c, outputFormat)
            }.getOrNull()
            // 没有拼音的字符原样保留
            if (array.isNullOrEmpty()) {
                sb.append(c)
            } else {
                // A polyphonic character keeps only the first reading the library returns.
                sb.append(array[0])
            }
            // With fullSpell false only one character is converted, so 张三 gives zhang.
            if (!fullSpell) break
        }
    }
    return sb.toString()
}
