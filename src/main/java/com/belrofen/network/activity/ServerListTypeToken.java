package com.belrofen.network.activity;

import java.util.List;

/**
 * A subclass captures the generic list type for deserialization.
 */
class ServerListTypeToken extends b.b.c.c.a_2<List<b.f.a.c.b_2>> {


    final MainActivity activity;

    ServerListTypeToken(MainActivity paramActivity) {
        this.activity = paramActivity;
    }
}
