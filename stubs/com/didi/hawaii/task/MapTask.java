// Stand-in for the map SDK's background task (the SDK is not part of this project): a task that
// can be cancelled, as java.util.concurrent.FutureTask does it.
package com.didi.hawaii.task;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class MapTask extends FutureTask<Object> {
    public MapTask(Callable<Object> work) {
        super(work);
    }
}
