package garbelia.app.server.repository;

/**
 * The repository of UserAccessDomain records.
 */
public interface UserAccessDomainRepository<T> extends EntityRepository<T> {
}
