// Stand-in for the RPC framework's Gson adapter (the framework is not part of this project): hands
// out a Gson from the served library.
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

public class GsonAdapter {
    private final Gson gson = new Gson();

    public Gson getGson() {
        return gson;
    }
}
