/*
 * Adds lookups of user-role bridge records for one role key or one user key.
 */
package garbelia.app.server.repository;

import java.util.List;

/**
 * The repository of UserRoleBridge records.
 */
public interface UserRoleBridgeRepository<T> extends EntityRepository<T> {
    List<T> findByRoleId(String roleId);

    List<T> findByUserId(String userId);
}
