/*
 * Adds four lookups of Taluka records, each an exact match on one location key: country, state,
 * region or district.
 */
package garbelia.app.server.repository;

import java.util.List;

/**
 * The repository of Taluka records.
 */
public interface TalukaRepository<T> extends EntityRepository<T> {
    List<T> findByCountryId(String countryId);

    List<T> findByStateId(String stateId);

    List<T> findByRegionId(String regionId);

    List<T> findByDistrictId(String districtId);
}
