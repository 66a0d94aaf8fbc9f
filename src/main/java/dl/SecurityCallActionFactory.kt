package dl

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

/**
 * Builds a SecurityCallAction from the given security-call entity.
 */
interface SecurityCallActionFactory {
    fun create(securityCallEntity: SecurityCallEntity): SecurityCallAction
}
