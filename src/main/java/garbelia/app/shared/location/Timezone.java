/*
 * Maps a time zone with an Integer difference beside a UUID key filled on first persist when
 * absent. Being a number, utcdifference is compared with = in the named query, so only the exact
 * value matches, and a null parameter removes the test.
 */
package garbelia.app.shared.location;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.PrePersist;

/**
 * A time zone and its difference from UTC.
 */
@Entity
@NamedQuery(name = "Timezone.DefaultFinders", query = "select e from Timezone e where "
        + "(:utcdifference is null or e.utcdifference = :utcdifference)")
public class Timezone {
    @Id
    private String timezoneId;

    private Integer utcdifference;

    public String _getPrimarykey() {
        return timezoneId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (timezoneId == null) {
            timezoneId = UUID.randomUUID().toString();
        }
    }
}
