/*
 * Times a section between start and stop, keeps a running total, call count and integer average,
 * and logs each result. start must come before stop, and the fields are not synchronized.
 */
package tracking;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

/**
 * 统计关键方法的平均时间
 */
public final class TimeStat {
    public final Logger logger = LoggerFactory.getLogger("TimeStat");

    public String name;

    public final boolean enabled;

    public long startTime;

    public long averageTime;

    public long totalTime;
    public long count;

    public TimeStat(String name) {
        enabled = true;
        this.name = name;
    }

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public long getAverageTime() {
        return averageTime;
    }

    public long stop() {
        long processTime = System.currentTimeMillis() - startTime;
        totalTime += processTime;
        count++;
        // count is incremented first, so it is never zero here. Integer division truncates: runs
        // of 10 ms and 25 ms give a total of 35, a count of 2 and an average of 17.
        averageTime = totalTime / count;
        logger.log(name + ": total operation: " + count
                + ", process time: " + processTime + "ms, avg time: " + averageTime + "ms");
        return processTime;
    }
}
