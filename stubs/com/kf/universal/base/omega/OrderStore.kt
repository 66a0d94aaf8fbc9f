// Stand-in for the universal pay SDK's order store (the pay entry that fills it is not here): the
// pay parameters of the order being paid, read by OmegaUtils.
package com.kf.universal.base.omega

import com.kf.universal.open.param.UniversalPayParams

object OrderStore {
    var payParams: UniversalPayParams? = null
}
