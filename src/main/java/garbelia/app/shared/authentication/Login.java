/*
 * Maps a login to a row keyed by a String that is filled in before the first insert when missing.
 * Also declares Login.DefaultFinders for the generic search: a null serverAuthImage matches every
 * login, and text matches by like, so abc bound as %abc% finds any image containing abc.
 */
package garbelia.app.shared.authentication;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.PrePersist;

/**
 * The login of a user.
 */
@Entity
@NamedQuery(name = "Login.DefaultFinders", query = "select e from Login e where "
        + "(:serverAuthImage is null or e.serverAuthImage like :serverAuthImage)")
public class Login {
    @Id
    private String loginId;

    private String userId;

    private String contactId;

    private String serverAuthImage;

    public String _getPrimarykey() {
        return loginId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (loginId == null) {
            loginId = UUID.randomUUID().toString();
        }
    }
}
