/*
 * Maps an access domain to a row keyed by a String. Before the first insert, a null key is
 * replaced by a random UUID, and the same object carries the new key afterwards.
 */
package garbelia.app.shared.authentication;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.PrePersist;

/**
 * A domain a user may be given access to.
 */
@Entity
public class UserAccessDomain {
    @Id
    private String userAccessDomainId;

    public String _getPrimarykey() {
        return userAccessDomainId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (userAccessDomainId == null) {
            userAccessDomainId = UUID.randomUUID().toString();
        }
    }
}
