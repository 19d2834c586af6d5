package garbelia.app.server.service;

import garbelia.app.shared.authentication.UserAccessDomain;

/**
 * The services for UserAccessDomain records.
 */
public abstract class UserAccessDomainService extends EntityService<UserAccessDomain> {
}
