package garbelia.app.server.repository;

/**
 * The repository of Question records.
 */
public interface QuestionRepository<T> extends EntityRepository<T> {
}
