/*
 * Receives messages of type 90000 and passes each message's HomeMsg payload to MsgDispatcher;
 * getTargetMsgTypes declares the types this receiver listens for.
 */
package homemsg;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;

import message.MsgDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qg.DmcMsgReceiver;

import rg.DmcMsg;

// 首页：监听类型为 90000 的消息并转交处理
public class HomeMsgReceiver implements DmcMsgReceiver<HomeMsg> {

    @Override
    @Nullable
    public int[] getTargetMsgTypes() {
        return new int[]{90000};
    }

    @Override
    public void onReceived(@NotNull DmcMsg<HomeMsg> msg) {
        MsgDispatcher.dispatch(msg.data);
    }
}
