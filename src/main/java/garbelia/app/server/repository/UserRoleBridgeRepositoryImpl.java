/*
 * Implements the role and user lookups with the base findBy. findByUserId returns every bridge
 * record that carries that userId, so a user mapped to several roles yields several records.
 */
package garbelia.app.server.repository;

import java.util.List;

import garbelia.app.shared.authorization.UserRoleBridge;

import org.springframework.stereotype.Repository;

@Repository
public class UserRoleBridgeRepositoryImpl extends EntityRepositoryImpl<UserRoleBridge> implements UserRoleBridgeRepository<UserRoleBridge> {

    public UserRoleBridgeRepositoryImpl() {
        super(UserRoleBridge.class);
    }

    @Override
    public List<UserRoleBridge> findByRoleId(String roleId) {
        return findBy("roleId", roleId);
    }

    @Override
    public List<UserRoleBridge> findByUserId(String userId) {
        return findBy("userId", userId);
    }
}
