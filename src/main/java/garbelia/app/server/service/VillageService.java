/*
 * Declares the Village services beyond the common ones: five lookups by location key, from country
 * to talukaa. All are abstract and answer with an HttpEntity holding a ResponseBean. Unlike
 * TalukaService, no search is declared.
 */
package garbelia.app.server.service;

import com.athena.framework.server.bean.FindByBean;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import garbelia.app.shared.location.Village;

import org.springframework.http.HttpEntity;

/**
 * The services for Village records.
 */
public abstract class VillageService extends EntityService<Village> {

    public abstract HttpEntity<ResponseBean> findByCountryId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByStateId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByRegionId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByDistrictId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByTalukaaId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;
}
