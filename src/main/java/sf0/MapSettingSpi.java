package sf0;

import android.content.Context;

import uz.ServiceInterface;

/**
 * The map-setting "enabled" flag, provided through tz.SpiLoader.
 */
@ServiceInterface
public interface MapSettingSpi {

    boolean isEnabled(Context context);
}
