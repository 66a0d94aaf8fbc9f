/*
 * Registered provider of MapSettingSpi that answers isEnabled by asking the MapSettingManager
 * instance for the given context.
 */
package v6;

import android.content.Context;

import com.didi.map.setting.sdk.MapSettingManager;

import sf0.MapSettingSpi;
import uz.ServiceProvider;

@ServiceProvider(MapSettingSpi.class)
public class MapSettingSpiImpl implements MapSettingSpi {
    @Override
    public boolean isEnabled(Context context) {
        return MapSettingManager.getInstance(context).isEnabled();
    }
}
