/*
 * Declares the common services that every resource service extends. Each answers with an
 * HttpEntity carrying a ResponseBean. The throws clauses include Exception, so a caller must
 * handle any checked exception.
 */
package garbelia.app.server.service;

import com.athena.framework.server.bean.FindByBean;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.List;

import org.springframework.http.HttpEntity;

/**
 * The record-keeping services that every resource offers on its entity type T.
 */
public abstract class EntityService<T> {

    public abstract HttpEntity<ResponseBean> findAll() throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> save(T entity) throws SpartanPersistenceException, Exception;

    /**
     * The list forms take an isArray flag beside the entities, which the single-entity forms lack.
     */
    public abstract HttpEntity<ResponseBean> save(List<T> entity, boolean isArray)
            throws SpartanPersistenceException, Exception;

    /**
     * Deletion takes the bare key, while lookup by key takes a FindByBean.
     */
    public abstract HttpEntity<ResponseBean> delete(String id) throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> update(T entity) throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> update(List<T> entity, boolean isArray)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findById(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;
}
