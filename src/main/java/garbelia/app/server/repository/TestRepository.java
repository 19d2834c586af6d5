package garbelia.app.server.repository;

/**
 * The repository of Test records.
 */
public interface TestRepository<T> extends EntityRepository<T> {
}
