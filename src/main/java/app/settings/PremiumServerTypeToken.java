/*
 * Captures the generic type List<Server> so Gson can rebuild the stored premium server list with
 * Server elements.
 */
package app.settings;

import app.model.Server;

import java.util.List;

class PremiumServerTypeToken extends com.google.gson.reflect.TypeToken<List<Server>> {
    final PremiumServersFragment fragment;

    PremiumServerTypeToken(PremiumServersFragment fragment) {
        this.fragment = fragment;
    }
}
