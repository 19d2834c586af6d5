/*
 * Stand-in for the outside framework type of the same name, which no registry serves.
 * It holds only what the controllers of this program use.
 */
package com.athena.framework.server.bean;

/**
 * The body of a finder request: {"findKey": "..."}.
 */
public class FindByBean {
    private Object findKey;

    public Object getFindKey() {
        return findKey;
    }
}
