package garbelia.app.server.service;

import garbelia.app.shared.authentication.UserAccessLevel;

/**
 * The services for UserAccessLevel records.
 */
public abstract class UserAccessLevelService extends EntityService<UserAccessLevel> {
}
