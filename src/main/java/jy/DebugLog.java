/*
 * Logging entry points whose bodies are empty, so calls have no effect.
 */
package jy;

public class DebugLog {

    public static void info(String msg) {
    }

    public static void log(String msg) {
    }
}
