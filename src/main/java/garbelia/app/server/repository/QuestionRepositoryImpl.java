/*
 * Binds the common JPA operations of EntityRepositoryImpl to Question records as a repository
 * bean.
 */
package garbelia.app.server.repository;

import garbelia.app.shared.authentication.Question;

import org.springframework.stereotype.Repository;

@Repository
public class QuestionRepositoryImpl extends EntityRepositoryImpl<Question> implements QuestionRepository<Question> {

    public QuestionRepositoryImpl() {
        super(Question.class);
    }
}
