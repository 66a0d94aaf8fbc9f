/*
 * Wraps an integer task code and cancels the map task registered under it, using two static
 * registries shared by every instance. taskIds maps a code to a task id, and tasks maps that id to
 * the running MapTask. cancel looks up the id for this code and, if one is registered, calls
 * cancelTask, which cancels the task and removes both entries.
 */
package s3;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.didi.hawaii.task.MapTask;

public class TaskCode {
  public final static int CODE_ONE = 1;
  public static int CODE_ONE_ALT = 1;
  public final static int CODE_TWO = 2;
  public final static int CODE_THREE = 3;
  public final static int CODE_FOUR = 4;
  public final static int CODE_FIVE = 5;
  public final static int CODE_SIX = 6;
  public final static int CODE_SEVEN = 7;
  public final static int CODE_EIGHT = 8;
  public final static int CODE_NINE = 9;
  public final static int CODE_TEN = 10;
  public final static int CODE_ELEVEN = 11;
  public final static int CODE_TWELVE = 12;
  public final static int CODE_THIRTEEN = 13;
  public final static int CODE_FOURTEEN = 14;
  public final static int CODE_FIFTEEN = 15;
  public final static int CODE_SIXTEEN = 16;
  public final static int CODE_SEVENTEEN = 17;
  public final static int CODE_EIGHTEEN = 18;
  public final static int CODE_NINETEEN = 19;
  public final static int CODE_TWENTY = 20;
  public final static int CODE_TWENTY_ONE = 21;
  public final static int CODE_TWENTY_TWO = 22;
  public final static int CODE_TWENTY_THREE = 23;
  public final static int CODE_TWENTY_FOUR = 24;

  public final int firstSlot = 0;
  public final int secondSlot = 1;
  public final int thirdSlot = 2;

  public int code;
  // running tasks by task id
  public static SparseArray<MapTask> tasks = new SparseArray<>();
  // task id by code
  public static SparseIntArray taskIds = new SparseIntArray();

  public TaskCode(int code) {
    this.code = code;
  }

  public static TaskCode of(int taskCode) {
    return new TaskCode(taskCode);
  }

  /**
   * Only 15, 17 and 18 are rejected, so any other int passes, including values outside 1 to 24.
   */
  public final boolean isValidCode() {
    if (code == CODE_EIGHTEEN || code == CODE_SEVENTEEN || code == CODE_FIFTEEN) {
      return false;
    }
    return true;
  }

  public void cancel() {
    int id = taskIds.get(code);
    // SparseIntArray.get returns 0 for a missing key, so an id of 0 is treated as no registered
    // task.
    if (id != 0) {
      cancelTask(id);
    }
  }

  public void cancelTask(int id) {
    MapTask mapTask = tasks.get(id);
    if (mapTask != null) {
      mapTask.cancel(true);
    }
    // Both entries are removed even when no task was found, which clears stale mappings; the code
    // entry removed is this instance's code, not the one mapped to the id.
    tasks.delete(id);
    taskIds.delete(code);
  }
}
