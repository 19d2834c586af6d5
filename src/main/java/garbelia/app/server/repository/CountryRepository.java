package garbelia.app.server.repository;

/**
 * The repository of Country records.
 */
public interface CountryRepository<T> extends EntityRepository<T> {
}
