/*
 * Value object pairing an int command code with an optional parameter object and a priority. Two
 * ops are equal when their command codes match.
 */
package dg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CmdOp {
    // 没有优先级
    public static final int NO_PRIORITY = -1;

    public static final int CMD_NONE = 0;

    public int cmd;

    public Object params;

    /**
     * None of the constructors set this, so callers assign it directly; otherwise it stays
     * NO_PRIORITY.
     */
    public int priority = NO_PRIORITY;

    @Override
    public boolean equals(Object obj) {
        // params and priority are ignored here, so CmdOp(1, a) equals CmdOp(1, b).
        if (obj != null && obj instanceof CmdOp) {
            return ((CmdOp) obj).cmd == this.cmd;
        }
        return false;
    }

    @Override
    public String toString() {
        return "CmdOp{" +
                "cmd=" + this.cmd +
                ", params=" + this.params +
                ", priority=" + this.priority +
                '}';
    }

    public CmdOp() {}

    public CmdOp(@Command int cmd) {
        this.cmd = cmd;
    }

    public CmdOp(@Command int cmd, Object param) {
        this.cmd = cmd;
        this.params = param;
    }

    /**
     * Source-retained, so it documents the allowed codes 1 to 16 only at compile time; CMD_NONE,
     * the value a no-arg CmdOp keeps, is not among them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Command {
        int CMD_1 = 1;
        int CMD_2 = 2;
        int CMD_3 = 3;
        int CMD_4 = 4;
        int CMD_5 = 5;
        int CMD_6 = 6;
        int CMD_7 = 7;
        int CMD_8 = 8;
        int CMD_9 = 9;
        int CMD_10 = 10;
        int CMD_11 = 11;
        int CMD_12 = 12;
        int CMD_13 = 13;
        int CMD_14 = 14;
        int CMD_15 = 15;
        int CMD_16 = 16;
    }

}
