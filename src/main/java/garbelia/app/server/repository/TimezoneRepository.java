package garbelia.app.server.repository;

/**
 * The repository of Timezone records.
 */
public interface TimezoneRepository<T> extends EntityRepository<T> {
}
