/*
 * Maps a security question to a row keyed by a String. Before its first insert, a missing key is
 * filled with a random UUID, while a key the caller set is kept.
 */
package garbelia.app.shared.authentication;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.PrePersist;

/**
 * A security question.
 */
@Entity
public class Question {
    @Id
    private String questionId;

    public String _getPrimarykey() {
        return questionId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (questionId == null) {
            questionId = UUID.randomUUID().toString();
        }
    }
}
