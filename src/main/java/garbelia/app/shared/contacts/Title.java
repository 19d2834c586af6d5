/*
 * Maps a title row that holds nothing but a string key; a key left null gets a random UUID in the
 * pre-persist callback, and a key the caller set is kept.
 */
package garbelia.app.shared.contacts;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.PrePersist;

/**
 * A title of address, such as Mr or Dr.
 */
@Entity
public class Title {
    @Id
    private String titleId;

    public String _getPrimarykey() {
        return titleId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (titleId == null) {
            titleId = UUID.randomUUID().toString();
        }
    }
}
