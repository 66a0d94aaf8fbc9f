package collect;

/**
 * The status a collection reports through ye.CollectCallback.onStatus.
 */
public class CollectStatus {
}
