/*
 * Implements the country lookup with the base class's findBy. It returns every Currency whose
 * countryId equals the given value, or an empty list when none does.
 */
package garbelia.app.server.repository;

import java.util.List;

import garbelia.app.shared.location.Currency;

import org.springframework.stereotype.Repository;

@Repository
public class CurrencyRepositoryImpl extends EntityRepositoryImpl<Currency> implements CurrencyRepository<Currency> {

    public CurrencyRepositoryImpl() {
        super(Currency.class);
    }

    @Override
    public List<Currency> findByCountryId(String countryId) {
        return findBy("countryId", countryId);
    }
}
