/*
 * Stand-in for the outside framework type of the same name, which no registry serves.
 * It holds only what the controllers of this program use.
 */
package com.athena.framework.server.bean;

import java.util.LinkedHashMap;

/**
 * The body of every answer: the pairs added, in order, sent as one JSON object.
 */
public class ResponseBean extends LinkedHashMap<String, Object> {
    private static final long serialVersionUID = 1L;

    public void add(String key, Object value) {
        put(key, value);
    }
}
