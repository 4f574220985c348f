/*
 * Holds one round as fields named like the JSON keys, readable only through getters.
 */
package com.norlerix.shoppingguide.model;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * One half-fare round: its id and the time it shows.
 */
public class RushBuyRoundBean implements Serializable {
    /**
     * Keeps the element type of List<RushBuyRoundBean>, which a plain List.class cannot carry, so
     * Gson can parse a JSON array of rounds.
     */
    public static final Type LIST_TYPE = new TypeToken<List<RushBuyRoundBean>>() {
    }.getType();

    private String id;
    private String round_show;

    public String getId() {
        return id;
    }

    public String getRound_show() {
        return round_show;
    }
}
