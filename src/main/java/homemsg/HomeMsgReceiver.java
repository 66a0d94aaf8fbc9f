package homemsg;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;

import dmc.DmcMsgListener;

import dmcmodel.DmcMsg;

import msghandler.HomeMsgHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// 首页：监听类型为 90000 的消息并转交处理
public class HomeMsgReceiver implements DmcMsgListener<HomeMsg> {

    @Override
    @Nullable
    public int[] getTargetMsgTypes() {
        return new int[]{90000};
    }

    @Override
    public void onReceived(@NotNull DmcMsg<HomeMsg> msg) {
        HomeMsgHandler.handle(msg.data);
    }
}
