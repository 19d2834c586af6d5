/*
 * Maps a customer row holding a name and plain string references to a contact, a type and a
 * category, none of them relations. The named query tests customerName with LIKE and drops the
 * test when its parameter is null, so binding null answers every customer; any wildcards must
 * already be in the bound value.
 */
package garbelia.app.shared.customers;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.PrePersist;

/**
 * A customer of the application.
 */
@Entity
@NamedQuery(name = "AppCustomer.DefaultFinders", query = "select e from AppCustomer e where "
        + "(:customerName is null or e.customerName like :customerName)")
public class AppCustomer {
    @Id
    private String appCustomerId;

    private String customerName;

    private String contactId;

    private String appCustomerType;

    private String appCustomerCategory;

    public String _getPrimarykey() {
        return appCustomerId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (appCustomerId == null) {
            appCustomerId = UUID.randomUUID().toString();
        }
    }
}
