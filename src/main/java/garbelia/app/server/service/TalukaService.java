/*
 * Declares the Taluka services beyond the common ones: a field search and four lookups, one for
 * each location key from country to district. All are abstract and answer with an HttpEntity
 * holding a ResponseBean.
 */
package garbelia.app.server.service;

import com.athena.framework.server.bean.FindByBean;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.Map;

import garbelia.app.shared.location.Taluka;

import org.springframework.http.HttpEntity;

/**
 * The services for Taluka records.
 */
public abstract class TalukaService extends EntityService<Taluka> {

    /**
     * Receives field values only. The finder name and field types that the repository search needs
     * are left to the implementation.
     */
    public abstract HttpEntity<ResponseBean> search(Map<String, Object> fieldData)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByCountryId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByStateId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByRegionId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByDistrictId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;
}
