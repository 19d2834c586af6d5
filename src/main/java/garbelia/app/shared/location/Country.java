/*
 * Maps a country with a code and a name beside a UUID key filled on first persist when absent. The
 * named query ANDs a LIKE test on each field, and each test passes when its parameter is null, so
 * binding only countryName filters by name alone.
 */
package garbelia.app.shared.location;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.PrePersist;

/**
 * A country.
 */
@Entity
@NamedQuery(name = "Country.DefaultFinders", query = "select e from Country e where "
        + "(:countryCode1 is null or e.countryCode1 like :countryCode1)"
        + " and (:countryName is null or e.countryName like :countryName)")
public class Country {
    @Id
    private String countryId;

    private String countryCode1;

    private String countryName;

    public String _getPrimarykey() {
        return countryId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (countryId == null) {
            countryId = UUID.randomUUID().toString();
        }
    }
}
