/*
 * Maps a row with a single text column, stringchk, beside a string key that gets a random UUID on
 * first persist when none was set; the named query matches stringchk with LIKE and drops the test
 * when its parameter is null.
 */
package garbelia.app.shared.defaultdomain;

import java.util.UUID;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.PrePersist;

/**
 * A test record with one text field.
 */
@Entity
@NamedQuery(name = "Test.DefaultFinders", query = "select e from Test e where "
        + "(:stringchk is null or e.stringchk like :stringchk)")
public class Test {
    @Id
    private String testId;

    private String stringchk;

    public String _getPrimarykey() {
        return testId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (testId == null) {
            testId = UUID.randomUUID().toString();
        }
    }
}
