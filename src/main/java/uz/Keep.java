package uz;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a type that is looked up by name (tz.SpiLoader) and must keep its name.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
