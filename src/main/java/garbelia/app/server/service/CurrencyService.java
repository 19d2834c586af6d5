/*
 * Declares the Currency services beyond the common ones: a search over field values and a lookup
 * of currencies by country key. Both are abstract and answer with an HttpEntity holding a
 * ResponseBean.
 */
package garbelia.app.server.service;

import com.athena.framework.server.bean.FindByBean;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.Map;

import garbelia.app.shared.location.Currency;

import org.springframework.http.HttpEntity;

/**
 * The services for Currency records.
 */
public abstract class CurrencyService extends EntityService<Currency> {

    public abstract HttpEntity<ResponseBean> search(Map<String, Object> fieldData)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByCountryId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;
}
