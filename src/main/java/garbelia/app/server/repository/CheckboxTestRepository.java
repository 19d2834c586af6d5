package garbelia.app.server.repository;

/**
 * The repository of CheckboxTest records.
 */
public interface CheckboxTestRepository<T> extends EntityRepository<T> {
}
