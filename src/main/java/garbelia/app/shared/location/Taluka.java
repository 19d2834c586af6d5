/*
 * Maps a taluka with a code, a name and four plain string ids for the country, state, region and
 * district above it; none is a relation, so nothing checks that those ids exist. The named query
 * ANDs six LIKE tests, one per field, each skipped when its parameter is null; binding only
 * stateId and talukaName, for example, filters on those two and ignores the rest. A key left null
 * before persist becomes a random UUID.
 */
package garbelia.app.shared.location;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.PrePersist;

/**
 * A taluka and the country, state, region and district it lies in.
 */
@Entity
@NamedQuery(name = "Taluka.DefaultFinders", query = "select e from Taluka e where "
        + "(:countryId is null or e.countryId like :countryId)"
        + " and (:districtId is null or e.districtId like :districtId)"
        + " and (:regionId is null or e.regionId like :regionId)"
        + " and (:stateId is null or e.stateId like :stateId)"
        + " and (:talukaCode is null or e.talukaCode like :talukaCode)"
        + " and (:talukaName is null or e.talukaName like :talukaName)")
public class Taluka {
    @Id
    private String talukaId;

    private String countryId;

    private String stateId;

    private String regionId;

    private String districtId;

    private String talukaCode;

    private String talukaName;

    public String _getPrimarykey() {
        return talukaId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (talukaId == null) {
            talukaId = UUID.randomUUID().toString();
        }
    }
}
