/*
 * Shared stateless comparator that orders runs by ascending centre with Float.compare.
 */
package to;

import java.util.Comparator;

public final class CentreComparator implements Comparator<RunInfo> {
    public static final CentreComparator INSTANCE = new CentreComparator();

    @Override
    public int compare(RunInfo o1, RunInfo o2) {
        return Float.compare(o1.centre, o2.centre);
    }
}
