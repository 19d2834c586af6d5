/*
 * Adds three lookups of AppCustomer records to the common record operations, each an exact match
 * on one field.
 */
package garbelia.app.server.repository;

import java.util.List;

/**
 * The repository of AppCustomer records.
 */
public interface AppCustomerRepository<T> extends EntityRepository<T> {
    List<T> findByContactId(String contactId);

    List<T> findByAppCustomerType(String appCustomerType);

    List<T> findByAppCustomerCategory(String appCustomerCategory);
}
