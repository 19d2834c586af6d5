/*
 * Implements all five Village lookups through the base findBy, passing the entity field name that
 * each one filters on.
 */
package garbelia.app.server.repository;

import java.util.List;

import garbelia.app.shared.location.Village;

import org.springframework.stereotype.Repository;

@Repository
public class VillageRepositoryImpl extends EntityRepositoryImpl<Village> implements VillageRepository<Village> {

    public VillageRepositoryImpl() {
        super(Village.class);
    }

    @Override
    public List<Village> findByCountryId(String countryId) {
        // Each lookup returns an empty list, never null, when no village carries the key.
        return findBy("countryId", countryId);
    }

    @Override
    public List<Village> findByStateId(String stateId) {
        return findBy("stateId", stateId);
    }

    @Override
    public List<Village> findByRegionId(String regionId) {
        return findBy("regionId", regionId);
    }

    @Override
    public List<Village> findByDistrictId(String districtId) {
        return findBy("districtId", districtId);
    }

    @Override
    public List<Village> findByTalukaaId(String talukaaId) {
        return findBy("talukaaId", talukaaId);
    }
}
