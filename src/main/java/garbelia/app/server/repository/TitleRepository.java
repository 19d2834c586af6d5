package garbelia.app.server.repository;

/**
 * The repository of Title records.
 */
public interface TitleRepository<T> extends EntityRepository<T> {
}
