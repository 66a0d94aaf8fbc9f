/*
 * Holds a request scene and an operation type together as one read-only request value.
 */
package app.orderselector.params

import com.didi.sdk.business.core.orderselector.constants.OperationType
import com.didi.sdk.business.core.orderselector.constants.RequestScene

public class SelectorRequest (
    val requestScene: RequestScene,
    val operationType: OperationType
)
