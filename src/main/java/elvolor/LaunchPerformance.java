/*
 * Static facade over the launch monitor. It forwards the page provider, main-page extras, custom
 * params and timing records to LaunchMonitor, switches on its reporting flag, and signals the end
 * of launch through LaunchFinishNotifier.
 */
package elvolor;

import com.didi.tools.performance.launch.LaunchFinishNotifier;
import com.didi.tools.performance.launch.LaunchMonitor;

import java.util.Map;

public class LaunchPerformance {

    public static void setPageProvider(PageProvider provider) {
        LaunchMonitor.setPageProvider(provider);
    }

    public static void setMainPageExtras(Map<String, Object> extras) {
        LaunchMonitor.setMainPageExtras(extras);
    }

    public static void recordTime(String key, long ms) {
        LaunchMonitor.recordTime(key, ms);
    }

    public static void enableReport() {
        // Writes the monitor's public flag directly. Nothing here ever turns reporting back off.
        LaunchMonitor.reportEnabled = true;
    }

    public static void setCustomParams(Map<String, Object> customParams) {
        LaunchMonitor.setCustomParams(customParams);
    }

    public static void finishLaunch() {
        LaunchFinishNotifier.notifyLaunchFinished();
    }

    public interface PageProvider {
        Map<String, Object> getPages();
    }
}
