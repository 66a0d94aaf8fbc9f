package ub

/** Marks a hybrid module's method that pages may call, under each of the names given. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExportMethod(vararg val value: String)
