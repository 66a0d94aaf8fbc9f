/*
 * Declares two RPC calls. Each takes a parameter map and delivers an ExpCommentConfig or an
 * ExpCommentResult to an RpcService callback.
 */
package pq

import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

interface ExpCommentApi {

    fun fetchCommentConfig(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentConfig>)

    fun fetchCommentResult(params: HashMap<String, Any>, callBack: RpcService.Callback<ExpCommentResult>)

}
