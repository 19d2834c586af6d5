/*
 * Declares the Country services: the common ones of EntityService plus an abstract search over
 * field values, answered as an HttpEntity holding a ResponseBean.
 */
package garbelia.app.server.service;

import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.Map;

import garbelia.app.shared.location.Country;

import org.springframework.http.HttpEntity;

/**
 * The services for Country records.
 */
public abstract class CountryService extends EntityService<Country> {

    public abstract HttpEntity<ResponseBean> search(Map<String, Object> fieldData)
            throws SpartanPersistenceException, Exception;
}
