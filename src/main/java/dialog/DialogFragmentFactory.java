/*
 * Supplies the dialog service's factory hook: every create call returns a fresh
 * CommonDialogFragment built from the given dialog info.
 */
package dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.DialogServiceProvider;

public class DialogFragmentFactory implements DialogServiceProvider.DialogFactory {
    @Override
    public DialogFragment create(@NonNull DialogServiceProvider.DialogInfo info) {
        return new CommonDialogFragment(info);
    }
}
