package s30;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class SdkInfoUtils {
    /**
     * The app's package and version name and the Android API level, e.g.
     * "com.peltelin.driver/1.0 Android/35"; the version is empty when the package can't be read.
     */
    public static String getSdkInfo(Context ctx) {
        String version = "";
        try {
            version = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ctx.getPackageName() + "/" + version + " Android/" + Build.VERSION.SDK_INT;
    }
}
