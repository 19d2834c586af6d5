/*
 * Stand-in for the outside framework type of the same name, which no registry serves.
 * It holds only what the controllers of this program use.
 */
package com.athena.framework.server.helper;

/**
 * Every controller holds one; none of its members is called.
 */
public class RuntimeLogInfoHelper {
}
