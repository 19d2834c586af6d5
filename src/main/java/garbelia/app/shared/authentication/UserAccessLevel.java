/*
 * Maps an access level to a row keyed by a String. Before the first insert, a null key is replaced
 * by a random UUID, and the same object carries the new key afterwards.
 */
package garbelia.app.shared.authentication;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.PrePersist;

/**
 * A level of access a user may be given.
 */
@Entity
public class UserAccessLevel {
    @Id
    private String userAccessLevelId;

    public String _getPrimarykey() {
        return userAccessLevelId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (userAccessLevelId == null) {
            userAccessLevelId = UUID.randomUUID().toString();
        }
    }
}
