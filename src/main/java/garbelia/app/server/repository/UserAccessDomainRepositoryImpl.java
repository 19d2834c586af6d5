/*
 * Binds the common JPA operations of EntityRepositoryImpl to UserAccessDomain records and
 * registers them as a repository bean.
 */
package garbelia.app.server.repository;

import garbelia.app.shared.authentication.UserAccessDomain;

import org.springframework.stereotype.Repository;

@Repository
public class UserAccessDomainRepositoryImpl extends EntityRepositoryImpl<UserAccessDomain> implements UserAccessDomainRepository<UserAccessDomain> {

    public UserAccessDomainRepositoryImpl() {
        super(UserAccessDomain.class);
    }
}
