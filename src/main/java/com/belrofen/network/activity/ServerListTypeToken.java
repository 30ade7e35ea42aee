/*
 * Subclass of Gson's TypeToken whose generic superclass records List<app.model.Server>, so Gson
 * can deserialize JSON into a typed server list.
 */
package com.belrofen.network.activity;

import java.util.List;

class ServerListTypeToken extends com.google.gson.reflect.TypeToken<List<app.model.Server>> {


    final android.content.Context context;

    ServerListTypeToken(android.content.Context context) {
        this.context = context;
    }
}
