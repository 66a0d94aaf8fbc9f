/*
 * An empty final class that declares no fields or methods.
 */
package tl;

public final class PassportHelper {

}
