package s7;

import uz.Keep;

/**
 * <p>功能描述：占位符</p>
 *
 */
@Keep
public interface Marker {
}
