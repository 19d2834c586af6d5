/*
 * Declares the operations that the JPA base class implements and every entity repository inherits:
 * listing all records, storing or updating one or many, deleting and finding by key, and running a
 * named query whose parameters are typed by a map of field types.
 */
package garbelia.app.server.repository;

import java.util.List;
import java.util.Map;

/**
 * The record-keeping operations that every repository offers on its entity type T, whose key is
 * a String.
 */
public interface EntityRepository<T> {

    /**
     * Returns every record of the type, or an empty list when there are none.
     */
    List<T> findAll();

    /**
     * Stores a new record. One without a key gets a new random key, set on the given entity.
     */
    void save(T entity);

    void save(List<T> entities);

    /**
     * Writes the entity onto the record with its key. An entity without a key is refused, and
     * nothing is stored.
     */
    void update(T entity);

    void update(List<T> entities);

    /**
     * Deleting a key that has no record does nothing.
     */
    void delete(String id);

    /**
     * Returns the record with that key, or null when there is none.
     */
    T findById(String id);

    /**
     * Runs the named query finderName. Each field that fieldMetaData declares is one of its
     * parameters, given the value from fieldData converted by the declared type: "integer" to a
     * number, "TINYINT" to a flag (set by 1 or true), and any other type to the text the field must
     * contain. A declared field with no value in fieldData is bound to null, which the query reads
     * as no filter on that field.
     */
    List<Object> search(String finderName, Map<String, Object> fieldData, Map<String, String> fieldMetaData);
}
