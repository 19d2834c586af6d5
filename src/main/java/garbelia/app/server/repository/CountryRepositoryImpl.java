/*
 * Binds the common JPA operations of EntityRepositoryImpl to Country records and registers them as
 * a repository bean.
 */
package garbelia.app.server.repository;

import garbelia.app.shared.location.Country;

import org.springframework.stereotype.Repository;

@Repository
public class CountryRepositoryImpl extends EntityRepositoryImpl<Country> implements CountryRepository<Country> {

    public CountryRepositoryImpl() {
        super(Country.class);
    }
}
