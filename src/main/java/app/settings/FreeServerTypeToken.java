/*
 * Captures the generic type List<Server> so Gson can rebuild the stored free server list with
 * Server elements.
 */
package app.settings;

import app.model.Server;

import java.util.List;

class FreeServerTypeToken extends com.google.gson.reflect.TypeToken<List<Server>> {
    final FreeServersFragment fragment;

    FreeServerTypeToken(FreeServersFragment fragment) {
        this.fragment = fragment;
    }
}
