/*
 * Maps a currency whose key is also a searchable field and whose country is a plain string id, not
 * a relation. In the named query both fields are LIKE tests that fall away on null, so a bound key
 * with no % or _ in it matches only the row with exactly that key.
 */
package garbelia.app.shared.location;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.PrePersist;

/**
 * A currency and the country that uses it.
 */
@Entity
@NamedQuery(name = "Currency.DefaultFinders", query = "select e from Currency e where "
        + "(:countryId is null or e.countryId like :countryId)"
        + " and (:currencyId is null or e.currencyId like :currencyId)")
public class Currency {
    @Id
    private String currencyId;

    private String countryId;

    public String _getPrimarykey() {
        return currencyId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (currencyId == null) {
            currencyId = UUID.randomUUID().toString();
        }
    }
}
