/*
 * Declares the UserRoleBridge services beyond the common ones: lookups of bridge records by role
 * key and by user key. Both are abstract and answer with an HttpEntity holding a ResponseBean.
 */
package garbelia.app.server.service;

import com.athena.framework.server.bean.FindByBean;
import com.athena.framework.server.bean.ResponseBean;
import com.athena.framework.server.exception.repository.SpartanPersistenceException;

import garbelia.app.shared.authorization.UserRoleBridge;

import org.springframework.http.HttpEntity;

/**
 * The services for UserRoleBridge records.
 */
public abstract class UserRoleBridgeService extends EntityService<UserRoleBridge> {

    public abstract HttpEntity<ResponseBean> findByRoleId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;

    public abstract HttpEntity<ResponseBean> findByUserId(FindByBean findByBean)
            throws SpartanPersistenceException, Exception;
}
