/*
 * Adds lookups of Login records by user key or contact key, and two lookups that split the logins
 * by whether their user holds a role.
 */
package garbelia.app.server.repository;

import java.util.List;

/**
 * The repository of Login records.
 */
public interface LoginRepository<T> extends EntityRepository<T> {
    List<T> findByUserId(String userId);

    List<T> findByContactId(String contactId);

    /**
     * Returns the logins whose user has at least one role.
     */
    List<T> FindMappedUser();

    /**
     * Returns the logins whose user has no role.
     */
    List<T> FindUnMappedUser();
}
