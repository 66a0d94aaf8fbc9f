package dl

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

/**
 * Builds a SecurityCallHandler from the given security-call entity.
 */
interface SecurityCallActionFactory {
    fun create(securityCallEntity: SecurityCallEntity): SecurityCallHandler
}
