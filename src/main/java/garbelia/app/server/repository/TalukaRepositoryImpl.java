/*
 * Implements each Taluka lookup through the base findBy. findBy builds a where clause from the
 * field name given here, so a renamed entity field must also be renamed in its string.
 */
package garbelia.app.server.repository;

import java.util.List;

import garbelia.app.shared.location.Taluka;

import org.springframework.stereotype.Repository;

@Repository
public class TalukaRepositoryImpl extends EntityRepositoryImpl<Taluka> implements TalukaRepository<Taluka> {

    public TalukaRepositoryImpl() {
        super(Taluka.class);
    }

    @Override
    public List<Taluka> findByCountryId(String countryId) {
        return findBy("countryId", countryId);
    }

    @Override
    public List<Taluka> findByStateId(String stateId) {
        return findBy("stateId", stateId);
    }

    @Override
    public List<Taluka> findByRegionId(String regionId) {
        return findBy("regionId", regionId);
    }

    @Override
    public List<Taluka> findByDistrictId(String districtId) {
        return findBy("districtId", districtId);
    }
}
