package garbelia.app.server.service;

import garbelia.app.shared.authentication.Question;

/**
 * The services for Question records.
 */
public abstract class QuestionService extends EntityService<Question> {
}
