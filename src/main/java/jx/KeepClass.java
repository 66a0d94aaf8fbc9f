package jx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept in the class file but not visible through reflection at runtime; applies to types only.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface KeepClass {
    // Which of the class's methods are kept: those with these modifiers whose names match methodReg.
    int methodModifiers() default 0;

    String methodReg() default "";
}
