/*
 * Declares one call that takes a parameter map and delivers an EventVoteDetail to an RpcService
 * callback.
 */
package pq

import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didichuxing.foundation.rpc.RpcService
import java.util.HashMap

interface VoteDetailApi {

    fun fetchVoteDetail(params: HashMap<String, Any>, callBack: RpcService.Callback<EventVoteDetail>)

}
