/*
 * Checks that ExportModule, built from a module name and a set of classes, indexes each
 * ExportMethod-annotated method under every alias the annotation lists, returns the method and its
 * declaring class by any alias, and leaves unannotated methods out.
 */
package ub

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ExportModuleTest {
    class PayModule {
        /**
         * Two aliases for one method: either name must resolve to the same class and Method pair.
         */
        @ExportMethod("selectedCoupon", "selectCoupon")
        fun selectedCoupon() = Unit

        @ExportMethod("refreshPayInfo")
        fun refreshPayInfo() = Unit

        fun notExported() = Unit
    }

    @Test
    fun exportedMethodsAreListedAndFoundByEachName() {
        val module = ExportModule("pay", setOf(PayModule::class.java))
        assertEquals("refreshPayInfo", module.getMethod("refreshPayInfo")?.name)
        assertEquals(setOf("selectedCoupon", "selectCoupon", "refreshPayInfo"),
            module.getMethodNames().let { names -> (0 until names.length()).map { names.getString(it) }.toSet() })
        assertEquals(PayModule::class.java to PayModule::class.java.getMethod("selectedCoupon"), module.getMethodPair("selectCoupon"))
        assertEquals(PayModule::class.java, module.getMethodClass("selectedCoupon"))
        assertNull(module.getMethod("notExported"))
    }
}
