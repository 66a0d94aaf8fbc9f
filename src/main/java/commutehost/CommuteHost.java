package commutehost;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.sdk.address.commute.container.CommuteContainer;

/**
 * The commute pages' host.
 */
public interface CommuteHost {
    /**
     * The page a commute container is shown in, and what the container asks of it.
     */
    interface Activity {
        Context getHostContext();

        FragmentManager getSupportFragmentManager();

        /** The container has switched the backup server on (true) or off (false). */
        void setBackupServer(CommuteContainer container, boolean success);

        void onNavigateBack();

        void onDismiss();

        void finish(boolean cancelable);
    }
}
