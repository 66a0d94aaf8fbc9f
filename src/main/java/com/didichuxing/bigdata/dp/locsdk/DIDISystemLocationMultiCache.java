/*
 * Keeps a single process-wide cache of platform location fixes and sorts each new fix into an
 * accepted track or a rejected history. addLocation checks the fix, appends it to a bounded raw
 * list, wraps it as a DIDILocation, ages out both DIDILocation lists, and then lets addIfValid
 * decide whether it joins gpsLocations or falls into historyLocations. getReliableLocation hands
 * out the newest accepted fix once enough have built up. One ReentrantLock guards all three lists,
 * and because it is reentrant, addIfValid can call peekLast and replaceLast while it already holds
 * the lock.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.location.Location;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A DIDILocation cache instance
 */
public class DIDISystemLocationMultiCache {

    /**
     * Fixes that addIfValid accepted, oldest first; the last entry is what getReliableLocation
     * returns.
     */
    public final LinkedList<DIDILocation> gpsLocations = new LinkedList<>();
    /**
     * Fixes that addIfValid rejected; the newest one is the reference point for the fallback
     * distance check.
     */
    public final LinkedList<DIDILocation> historyLocations = new LinkedList<>();
    /**
     * Every Location that passed the correctness check, trimmed before each add, so with
     * maxRawCount 5 it can briefly hold 6 entries.
     */
    public final LinkedList<Location> rawLocations = new LinkedList<>();
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Fetched once in the constructor and read on every add, trim and reliability check.
     */
    public final ApolloProxy.SysLocCacheParams params;
    public volatile static DIDISystemLocationMultiCache instance;

    /**
     * Double-checked lazy creation; the volatile field makes the fully built instance visible to
     * threads that skip the synchronized block.
     */
    public static DIDISystemLocationMultiCache getInstance() {
        if (instance == null) {
            synchronized (DIDISystemLocationMultiCache.class) {
                if (instance == null) {
                    instance = new DIDISystemLocationMultiCache();
                }
            }
        }
        return instance;
    }

    private DIDISystemLocationMultiCache() {
        params = ApolloProxy.getSysLocCacheParams();
    }

    /**
     * Does nothing on an empty list, so the list size never changes here; a non-empty list keeps
     * its size with the new object in the last slot.
     */
    public final void replaceLast(LinkedList<DIDILocation> list, DIDILocation newObj) {
        lock.lock();
        try {
            if (!list.isEmpty()) {
                list.removeLast();
                list.add(newObj);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns null until gpsLocations holds at least minCacheSize fixes; for example, with
     * minCacheSize 3 and two accepted fixes the result is null.
     */
    public DIDILocation getReliableLocation() {
        return gpsLocations.size() >= params.minCacheSize ? peekLast(gpsLocations) : null;
    }

    public void clearRawLocations() {
        lock.lock();
        try {
            rawLocations.clear();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Leaves rawLocations untouched; clearRawLocations empties that list separately.
     */
    public void clearAll() {
        lock.lock();
        try {
            gpsLocations.clear();
            historyLocations.clear();
        } finally {
            lock.unlock();
        }
    }

    public void addLocation(Location location) {
        if (!params.enabled) {
            return;
        }
        if (!Utils.isLocationCorrect(location)) {
            LogHelper.log("[DIDILocationHistoryCache] => isDIDILocationCorrect=false");
            return;
        }
        lock.lock();
        try {
            // Trimming happens before the add, which is why the raw list can exceed maxRawCount by
            // one.
            trimToCount(rawLocations, params.maxRawCount);
            rawLocations.add(location);
        } finally {
            lock.unlock();
        }
        // The wall-clock time is stored as the timestamp, while trimList ages entries by their
        // elapsed-realtime value.
        final DIDILocation obj = DIDILocation.create(location, "gps", 1, System.currentTimeMillis());
        // Both lists share maxCount, but accepted fixes expire after maxAge and rejected ones
        // after maxAge2.
        trimList(gpsLocations, params.maxCount, params.maxAge);
        trimList(historyLocations, params.maxCount, params.maxAge2);
        lock.lock();
        try {
            // A false result means the fix was rejected, so it is kept in the history list
            // instead.
            if (!addIfValid(obj)) {
                historyLocations.add(obj);
            }
        } catch (IllegalStateException e) {
            LogHelper.log("[DIDILocationHistoryCache] => addValidDistLocToList IllegalStateException:" + e.getMessage());
        } finally {
            lock.unlock();
        }
    }

    public ArrayList<Location> getRawLocations() {
        lock.lock();
        try {
            // Returns a copy, so callers can iterate it without holding the lock.
            return new ArrayList<>(rawLocations);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Removes entries older than maxAge, then removes from the front until at most maxCount
     * remain. Ages are measured against elapsedRealtime in milliseconds; for example, with maxAge
     * 30000, an entry stamped 100000 is dropped at 131000.
     */
    public final void trimList(LinkedList<DIDILocation> list, int maxCount, int maxAge) {
        lock.lock();
        try {
            long time = SystemClock.elapsedRealtime();
            for (Iterator<DIDILocation> iterator = list.iterator(); iterator.hasNext(); ) {
                DIDILocation loc = iterator.next();
                if (time - loc.getElapsedTime() > maxAge) {
                    iterator.remove();
                }
            }
            while (list.size() > maxCount) {
                list.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }

    public final void trimToCount(LinkedList<Location> list, int maxCount) {
        lock.lock();
        try {
            while (list.size() > maxCount) {
                list.removeFirst();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns true when it has handled the fix (appended, replaced the last entry, or discarded a
     * first fix) and false when the caller should move it to history. On an empty track, the first
     * fix is added only if its accuracy value exceeds minAccuracy; otherwise it returns true and
     * the fix is stored nowhere.
     */
    public final boolean addIfValid(DIDILocation obj) throws IllegalStateException {
        lock.lock();
        try {
            if (gpsLocations.isEmpty()) {
                if (obj.getAccuracy() > params.minAccuracy) {
                    gpsLocations.add(obj);
                }
                return true;
            }
            final DIDILocation lastLocation = peekLast(gpsLocations);
            if (lastLocation == null) {
                throw new IllegalStateException("lastLocation is null");
            }
            final double distance = EvilTransform.calculateDistance(lastLocation.getLatitude(), lastLocation.getLongitude(), obj.getLatitude(), obj.getLongitude());
            // Integer division gives whole seconds, so a gap of 1999 ms counts as 1.
            long interval = (obj.getTime() - lastLocation.getTime()) / 1000;
            if (interval < 0) {
                throw new IllegalStateException("location time back=" + interval);
            }
            // Too close to the last cached point: replace it instead of appending
            if (distance < params.maxDistance) {
                replaceLast(gpsLocations, obj);
                return true;
            }
            // A zero interval is treated as one second to avoid dividing by zero; for example, a
            // 50 m jump within the same second gives a speed of 50.
            double speed = distance / (interval == 0 ? 1 : interval);
            // At or above maxSpeed the code falls through to return false, so the fix goes to
            // history.
            if (speed < params.maxSpeed) {
                if (params.fallbackCount <= 0) {
                    gpsLocations.add(obj);
                    return true;
                }
                // The fallback check applies only when fallbackCount is positive and a rejected
                // fix exists; otherwise a fix under the speed limit is simply appended.
                final DIDILocation historyLocation = peekLast(historyLocations);
                if (historyLocation == null) {
                    gpsLocations.add(obj);
                    return true;
                }
                final double distance2 = EvilTransform.calculateDistance(historyLocation.getLatitude(), historyLocation.getLongitude(), obj.getLatitude(), obj.getLongitude());
                // If the new fix is closer to the newest rejected fix than to the last accepted
                // one, it is rejected. For example, 120 m from the track and 10 m from history
                // returns false. A NaN distance also takes this add path.
                if (!(distance2 < distance)) {
                    gpsLocations.add(obj);
                    return true;
                }
            }
        } finally {
            lock.unlock();
        }
        return false;
    }

    public final DIDILocation peekLast(LinkedList<DIDILocation> list) {
        lock.lock();
        try {
            // Returns null for an empty list rather than throwing as getLast would.
            return list.size() > 0 ? list.getLast() : null;
        } finally {
            lock.unlock();
        }
    }
}
