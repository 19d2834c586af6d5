/*
 * Maps a village with plain string ids for its country, state, region, district and taluka, the
 * last held in the field talukaaId, none of them relations. It declares no named query, and a key
 * left null becomes a random UUID before the first insert.
 */
package garbelia.app.shared.location;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.PrePersist;

/**
 * A village and the country, state, region, district and taluka it lies in.
 */
@Entity
public class Village {
    @Id
    private String villageId;

    private String countryId;

    private String stateId;

    private String regionId;

    private String districtId;

    private String talukaaId;

    public String _getPrimarykey() {
        return villageId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (villageId == null) {
            villageId = UUID.randomUUID().toString();
        }
    }
}
