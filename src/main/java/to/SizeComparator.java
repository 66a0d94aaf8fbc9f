/*
 * Shared stateless comparator that orders runs by descending size, largest first, by subtracting
 * sizes.
 */
package to;

import java.util.Comparator;

public final class SizeComparator implements Comparator<RunInfo> {
    public static final SizeComparator INSTANCE = new SizeComparator();

    @Override
    public int compare(RunInfo o1, RunInfo o2) {
        return o2.size - o1.size;
    }
}
