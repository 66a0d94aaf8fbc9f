// Stand-in for the hybrid (web) engine's module base (the engine is not part of this project):
// keeps the container the engine hands to each module it creates.
package com.didi.onehybrid;

import com.didi.onehybrid.container.HybridableContainer;

public class BaseHybridModule {
    protected HybridableContainer mHybridContainer;

    public BaseHybridModule(HybridableContainer container) {
        mHybridContainer = container;
    }
}
