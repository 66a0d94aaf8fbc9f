package nd0;

/**
 * The commute pages' host, as the info-gathering page names it.
 */
public interface CommuteHost {
    interface HostActivity extends commutehost.CommuteHost.Activity {
    }
}
