package garbelia.app.server.repository;

/**
 * The repository of UserAccessLevel records.
 */
public interface UserAccessLevelRepository<T> extends EntityRepository<T> {
}
