/*
 * Implements the three AppCustomer lookups with the shared findBy of EntityRepositoryImpl. Each
 * lookup names the entity field it filters on, and every other operation comes from the base
 * class.
 */
package garbelia.app.server.repository;

import java.util.List;

import garbelia.app.shared.customers.AppCustomer;

import org.springframework.stereotype.Repository;

@Repository
public class AppCustomerRepositoryImpl extends EntityRepositoryImpl<AppCustomer> implements AppCustomerRepository<AppCustomer> {

    public AppCustomerRepositoryImpl() {
        super(AppCustomer.class);
    }

    @Override
    public List<AppCustomer> findByContactId(String contactId) {
        // The field name goes into the query text as written, so it must match the AppCustomer
        // field name exactly.
        return findBy("contactId", contactId);
    }

    @Override
    public List<AppCustomer> findByAppCustomerType(String appCustomerType) {
        return findBy("appCustomerType", appCustomerType);
    }

    @Override
    public List<AppCustomer> findByAppCustomerCategory(String appCustomerCategory) {
        return findBy("appCustomerCategory", appCustomerCategory);
    }
}
