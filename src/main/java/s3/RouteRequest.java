/*
 * Declares a route request that reports its type, encodes itself as a string from a flag, a mode
 * and optional driver parameters, and serializes to bytes.
 */
package s3;

import androidx.annotation.Nullable;

import com.didi.hawiinav.outer.plan.NavigationPlanException;
import com.didi.navi.outer.json.DriverRouteParamReq;

public interface RouteRequest {
	int MODE_DEFAULT = 0;
	int MODE_ALT = 1;
	public int getType();
	public String encodeRequest(boolean flag, int mode, @Nullable final DriverRouteParamReq paramReq) throws Error;
	public byte[] toByteArray() throws NavigationPlanException;
}
