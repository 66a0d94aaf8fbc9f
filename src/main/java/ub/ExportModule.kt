/*
 * Maps exported names to the class and reflective Method carrying them, read from ExportMethod
 * annotations on the public methods of each class in clzSet. The map is filled lazily by
 * getMethodNames or getMethodPair while it is empty, and getMethod and getMethodClass read through
 * getMethodPair.
 */
package ub

import java.lang.reflect.Method
import org.json.JSONArray

class ExportModule(
    val ExportModuleName: String,
    /*
    * 含有ExportMethod注解的class
    * */
    private val clzSet: Set<Class<*>>
) {
    /**
     * The linked map keeps insertion order, so getMethodNames lists names in scan order.
     */
    private val mClzMethods: MutableMap<String, Pair<Class<*>, Method>> = linkedMapOf()


    /*
    * 获取支持的方法列表
    * */
    fun getMethodNames(): JSONArray {
        val arr = JSONArray()
        // If no annotated methods exist, the map stays empty and the scan repeats on each call.
        if (mClzMethods.isEmpty()) {
            collectMethods()
        }
        mClzMethods.forEach {
            arr.put(it.key)
        }
        return arr
    }


    private fun collectMethods() {
        clzSet.forEach { clz ->
            clz.methods.forEach { method ->
                val annotation: ExportMethod? = method.getAnnotation(ExportMethod::class.java)
                if (annotation != null) {
                    val methodNames = annotation.value
                    methodNames.forEach {
                        // A name declared on several methods is overwritten, so the last one
                        // scanned wins.
                        mClzMethods[it] = Pair(clz, method)
                    }
                }
            }
        }
    }

    /**
     * Collects the methods first when getMethodNames has not run yet.
     */
    fun getMethod(methodName: String): Method? {
        return getMethodPair(methodName)?.second
    }

    fun getMethodClass(methodName: String): Class<*>? {
        return getMethodPair(methodName)?.first
    }

    fun getMethodPair(methodName: String): Pair<Class<*>, Method>? {
        if (mClzMethods.isEmpty()) {
            collectMethods()
        }
        return mClzMethods[methodName]
    }
}
