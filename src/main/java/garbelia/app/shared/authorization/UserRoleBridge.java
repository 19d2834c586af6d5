/*
 * Links one userId to one roleId under its own String key, given a random UUID at first insert
 * when unset. LoginRepositoryImpl matches its userId against logins to tell mapped users from
 * unmapped ones.
 */
package garbelia.app.shared.authorization;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.PrePersist;

/**
 * Maps a user to a role.
 */
@Entity
public class UserRoleBridge {
    @Id
    private String userRoleBridgeId;

    private String roleId;

    private String userId;

    public String _getPrimarykey() {
        return userRoleBridgeId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (userRoleBridgeId == null) {
            userRoleBridgeId = UUID.randomUUID().toString();
        }
    }
}
