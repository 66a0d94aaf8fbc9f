/*
 * Caches timestamped samples in a thread-safe FIFO queue, filtering each new item in add against
 * the last accepted one: it is dropped if it comes too soon after it or, when duplicates are off,
 * has the same timestamp. Accepted items go to the tail, are passed through
 * CommonUtils.removeExpired with expiryMillis, and become lastItem. getLastN, getInRange and
 * toList copy items, while drain removes them.
 */
package d40;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.tracklib.model.TimestampedData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import jy.DebugLog;
import q40.CommonUtils;

public class CacheCollection<T extends TimestampedData> {

    public static final String TAG = "CacheCollection";

    /**
     * 集合中ts间隔大于此值
     */
    public long intervalMillis = 0;
    /**
     * 缓存条目有效期
     */
    public long expiryMillis;
    /**
     * 是否允许ts重复
     */
    public boolean allowDuplicates;
    /**
     * 最近一次加入缓存队列的数据
     */
    public T lastItem;
    /**
     * 缓存队列数据
     */
    public Queue<T> items = new ConcurrentLinkedQueue<>();

    public CacheCollection(long expiryMillis) {
        this(expiryMillis, true);
    }

    public CacheCollection(long expiryMillis, boolean allowDuplicates) {
        this.expiryMillis = expiryMillis;
        this.allowDuplicates = allowDuplicates;
    }

    /**
     * 获取最后N条数据，无数据返回空集合，如果数据量小于N返回集合的大小为实际值
     *
     * @return List
     */
    public List<T> getLastN(int n) {
        // n must not be negative, as it sizes the ArrayList. Skips the first size minus n items
        // and keeps the rest: with 5 items and n = 3, start is 2 and items 3 to 5 are returned;
        // with n above size, all items are returned.
        List<T> list = new ArrayList<>(n);
        int start = items.size() - n;
        if (start < 0) {
            start = 0;
        }
        int i = 0;
        for (T obj : items) {
            i++;
            if (i > start) {
                list.add(obj);
            }
        }
        return list;
    }

    /**
     * 获取区间内的数据! 无数据返回空集合
     *
     * @param startMillis 区间起点ms
     * @param endMillis   区间终点ms
     * @return List
     */
    public List<T> getInRange(long startMillis, long endMillis) {
        DebugLog.log("[CacheCollection] startMillis: " + startMillis + " endMillis: " + endMillis + " size: " + items.size());
        List<T> list = new LinkedList<>();
        //无数据或者无效入参
        if (startMillis <= 0 || endMillis <= 0 || endMillis <= startMillis) {
            return list;
        }
        // The range is half-open: with 1000 to 2000, an item stamped 1000 is kept and one stamped
        // 2000 is not.
        for (T obj : items) {
            //起点包含式
            if (obj.getTimeStamp() >= startMillis && obj.getTimeStamp() < endMillis) {
                list.add(obj);
            }
        }
        return list;
    }

    /**
     * 设置列表条目数据间隔
     *
     * @param intervalMillis 间隔
     */
    public void setInterval(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * 返回缓存队列中,有效数据条目数
     *
     * @return int
     */
    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public T peek() {
        return items.peek();
    }

    /**
     * 缓存有效期设置
     *
     * @param expiryMillis 有效期
     */
    public void setExpiryMillis(long expiryMillis) {
        this.expiryMillis = expiryMillis;
    }

    public long getExpiryMillis() {
        return this.expiryMillis;
    }

    public void add(T i) {
        if (i == null) {
            return;
        }
        // 新入条目，间隔与上一条目相差不应小于指定间隔
        if (!isIntervalOk(i)) {
            return;
        }
        // 是否允许存储相同TS的条目
        if (!isDifferentFromLast(i)) {
            return;
        }
        // lastItem changes only for accepted items, so rejected ones never shift the reference for
        // the next interval or duplicate check.
        items.add(i);
        CommonUtils.removeExpired(items, expiryMillis);
        lastItem = i;
    }

    /**
     * 缓存是否过期不新鲜
     *
     * @param freshMillis 新鲜时间
     */
    public boolean isStale(long freshMillis) {
        // Looks at the head, the earliest-added item still queued; an empty cache counts as not
        // stale. With freshMillis 3000, a head stamped 3000 ms ago or earlier is stale.
        T obj = this.peek();
        if (obj == null)
            return false;
        long now = System.currentTimeMillis();
        return now - obj.getTimeStamp() >= freshMillis;
    }

    /**
     * 取出全部有效数据
     */
    public List<T> drain() {
        List<T> data = new LinkedList<>();
        T item;
        for (item = items.poll(); item != null; item = items.poll()) {
            data.add(item);
        }
        return data;
    }

    /**
     * 判断入缓存是否与前一包ms相同，返回true表示可入缓存
     *
     * @param obj item
     * @return boolean
     */
    public final boolean isDifferentFromLast(@NonNull T obj) {
        return allowDuplicates || lastItem == null || (obj.getTimeStamp() != lastItem.getTimeStamp());
    }

    /**
     * 判断数据是否可入缓存列表，需要与上一条的间隔不小于指定值
     *
     * @param obj item
     * @return boolean
     */
    public final boolean isIntervalOk(@NonNull T obj) {
        //为相邻数据设置了间隔 并且 不是第一笔数据
        if (intervalMillis > 0 && lastItem != null) {
            // An item at or before the last timestamp passes; otherwise it needs a gap of at least
            // intervalMillis. With 1000 and a last stamp of 5000, 5500 is dropped while 6000 and
            // 4000 pass.
            long interval = obj.getTimeStamp() - lastItem.getTimeStamp();
            return interval <= 0 || interval >= intervalMillis;
        }
        return true;
    }

    public List<T> toList() {
        return new ArrayList<>(items);
    }

    /**
     * 是否允许存入重复ts数据
     *
     * @param allowedReplicate 是否允许
     */
    public void setAllowDuplicates(boolean allowedReplicate) {
        this.allowDuplicates = allowedReplicate;
    }

    public void clear() {
        // lastItem is kept, so after clear the next add is still checked against the item accepted
        // before.
        items.clear();
    }

    @Nullable
    public T getLast() {
        return lastItem;
    }


}
