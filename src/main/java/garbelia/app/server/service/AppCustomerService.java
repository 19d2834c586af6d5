/*
 * Declares, without implementing, the AppCustomer services beyond those of EntityService: a field
 * search and three single-field lookups. Each answers with an HttpEntity that carries a
 * ResponseBean.
 */
package garbelia.app.server.service;

import com.athena.framework.server.bean.FindByBean;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.Map;

import garbelia.app.shared.customers.AppCustomer;

import org.springframework.http.HttpEntity;

/**
 * The services for AppCustomer records.
 */
public abstract class AppCustomerService extends EntityService<AppCustomer> {

    /**
     * Receives only field values. The repository search also needs a finder name and field types,
     * which this signature leaves to the implementation.
     */
    public abstract HttpEntity<ResponseBean> search(Map<String, Object> fieldData)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByContactId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByAppCustomerType(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByAppCustomerCategory(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;
}
