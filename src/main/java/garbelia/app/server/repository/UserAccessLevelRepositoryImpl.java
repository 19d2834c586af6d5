/*
 * Binds the common JPA operations of EntityRepositoryImpl to UserAccessLevel records and registers
 * them as a repository bean.
 */
package garbelia.app.server.repository;

import garbelia.app.shared.authentication.UserAccessLevel;

import org.springframework.stereotype.Repository;

@Repository
public class UserAccessLevelRepositoryImpl extends EntityRepositoryImpl<UserAccessLevel> implements UserAccessLevelRepository<UserAccessLevel> {

    public UserAccessLevelRepositoryImpl() {
        super(UserAccessLevel.class);
    }
}
