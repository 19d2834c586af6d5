/*
 * Maps a row holding only its string key, which the pre-persist callback fills with a random UUID
 * when the record arrives without one.
 */
package garbelia.app.shared.defaultdomain;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.PrePersist;

/**
 * A test record that holds its key alone.
 */
@Entity
public class Testing {
    @Id
    private String testingId;

    public String _getPrimarykey() {
        return testingId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (testingId == null) {
            testingId = UUID.randomUUID().toString();
        }
    }
}
