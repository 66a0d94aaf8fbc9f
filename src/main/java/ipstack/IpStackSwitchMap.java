/*
 * Holds a static lookup table indexed by IpStack ordinal. The array is sized from
 * IpStack.values(); NONE, IPV4, IPV6 and DAUL get 1 to 4, and any other constant keeps the default
 * 0.
 */
package ipstack;

import com.didiglobal.lolly.utils.IpStack;

import kotlin.Metadata;

// Maps IpStack ordinals to the branch numbers of a Kotlin "when".
@Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 1, 16})
public final class IpStackSwitchMap {
    public static final int[] $SwitchMap$com$didiglobal$lolly$utils$IpStack = new int[IpStack.values().length];

    static {
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.NONE.ordinal()] = 1;
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.IPV4.ordinal()] = 2;
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.IPV6.ordinal()] = 3;
        $SwitchMap$com$didiglobal$lolly$utils$IpStack[IpStack.DAUL.ordinal()] = 4;
    }
}
