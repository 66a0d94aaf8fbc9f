/*
 * Builds a presenter for a scene; the dispatchers store only non-null results.
 */
package x7;

import android.content.Context;

import com.didichuxing.map.maprouter.sdk.base.BusinessArgs;

import navbase.BusinessPresenter;

public interface PresenterFactory {

    BusinessPresenter create(Context context, BusinessArgs args);

}
