package garbelia.app.server.repository;

/**
 * The repository of Testing records.
 */
public interface TestingRepository<T> extends EntityRepository<T> {
}
