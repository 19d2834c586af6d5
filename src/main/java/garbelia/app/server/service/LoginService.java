/*
 * Declares the Login services beyond the common ones: a field search, lookups by user key and by
 * contact key, and the two role-based lists. All are abstract and answer with an HttpEntity
 * holding a ResponseBean.
 */
package garbelia.app.server.service;

import com.athena.framework.server.bean.FindByBean;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import java.util.Map;

import garbelia.app.shared.authentication.Login;

import org.springframework.http.HttpEntity;

/**
 * The services for Login records.
 */
public abstract class LoginService extends EntityService<Login> {

    public abstract HttpEntity<ResponseBean> search(Map<String, Object> fieldData)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByUserId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByContactId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;

    /**
     * Takes no argument, because the split is decided entirely by which users appear in the stored
     * bridge records.
     */
    public abstract HttpEntity<ResponseBean> FindMappedUser() throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> FindUnMappedUser() throws SpartanPersistenceException, Exception;
}
