/*
 * Adds one lookup to the common operations: Currency records by country key.
 */
package garbelia.app.server.repository;

import java.util.List;

/**
 * The repository of Currency records.
 */
public interface CurrencyRepository<T> extends EntityRepository<T> {
    List<T> findByCountryId(String countryId);
}
