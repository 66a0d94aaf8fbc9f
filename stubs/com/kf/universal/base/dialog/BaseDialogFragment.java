// Stand-in for the universal pay SDK's dialog base (the SDK is not part of this project): a plain
// AndroidX DialogFragment.
package com.kf.universal.base.dialog;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
}
