// Stand-in for the universal pay SDK's verify parameters (the payment channels' verify service is
// not rebuilt here): the channel to verify, passed to UniversalVerifyActivity in its Intent.
package com.kf.universal.open.param;

import java.io.Serializable;

public class VerifyParam implements Serializable {
    public int channelId;
}
