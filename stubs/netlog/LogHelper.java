// Stand-in for the network library's log helper (the library is not part of this project): hands
// each line at or above the set level (android.util.Log priorities) to the printer installed.
package netlog;

public final class LogHelper {
    public interface Printer {
        void print(int priority, String msg);
    }

    private static volatile int level = android.util.Log.INFO;

    private static volatile Printer printer;

    public static void setLevel(int level) {
        LogHelper.level = level;
    }

    public static void setPrinter(Printer printer) {
        LogHelper.printer = printer;
    }

    public static void log(int priority, String msg) {
        Printer out = printer;
        if (out != null && priority >= level) {
            out.print(priority, msg);
        }
    }
}
