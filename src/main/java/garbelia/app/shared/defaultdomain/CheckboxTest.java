/*
 * Maps a row with one nullable flag beside a string key that gets a random UUID on first persist
 * when missing. The named query compares a1 with = rather than LIKE: binding true or false matches
 * only rows holding that value, while binding null drops the test, so rows whose a1 is null turn
 * up only then.
 */
package garbelia.app.shared.defaultdomain;

import java.util.UUID;

import org.hibernate.type.NumericBooleanConverter;

import jakarta.persistence.Column;
import jakarta.persistence.Convert;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.PrePersist;

/**
 * A record with a checkbox flag.
 */
@Entity
@NamedQuery(name = "CheckboxTest.DefaultFinders", query = "select e from CheckboxTest e where "
        + "(:a1 is null or e.a1 = :a1)")
public class CheckboxTest {
    @Id
    private String checkboxTestId;

    /**
     * Kept as a TINYINT, 1 for checked and 0 for not.
     */
    @Column(columnDefinition = "TINYINT")
    @Convert(converter = NumericBooleanConverter.class)
    private Boolean a1;

    public String _getPrimarykey() {
        return checkboxTestId;
    }

    /**
     * A record stored without a key gets a new random one.
     */
    @PrePersist
    void assignPrimarykey() {
        if (checkboxTestId == null) {
            checkboxTestId = UUID.randomUUID().toString();
        }
    }
}
