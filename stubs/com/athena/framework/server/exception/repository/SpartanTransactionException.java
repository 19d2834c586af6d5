/*
 * Stand-in for the outside framework type of the same name, which no registry serves.
 * It holds only what the controllers of this program use.
 */
package com.athena.framework.server.exception.repository;

public class SpartanTransactionException extends SpartanPersistenceException {
    private static final long serialVersionUID = 1L;

    public SpartanTransactionException(String message, Throwable cause) {
        super(message, cause);
    }
}
