/*
 * Stand-in for the outside framework type of the same name, which no registry serves.
 * It holds only what the controllers of this program use.
 */
package com.athena.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Records who wrote a class and how complex it is.
 */
@Target(ElementType.TYPE)
public @interface SourceCodeAuthorClass {
    String createdBy();

    String updatedBy();

    String versionNumber();

    String comments();

    Complexity complexity();
}
