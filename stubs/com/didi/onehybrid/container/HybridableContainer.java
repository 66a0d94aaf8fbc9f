// Stand-in for the hybrid (web) engine's container (the engine is not part of this project): the
// page host the engine hands to its modules.
package com.didi.onehybrid.container;

import android.app.Activity;

public interface HybridableContainer {
    Activity getActivity();
}
