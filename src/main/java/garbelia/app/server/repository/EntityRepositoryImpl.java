/*
 * Holds one entity class per instance and builds every JPA call from it. The class's simple name
 * serves as the entity name in JPQL text, and the class object drives lookup by key. Subclasses
 * add lookups through findBy, or write their own queries with the shared EntityManager.
 */
package garbelia.app.server.repository;

import java.util.List;
import java.util.Map;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;

import org.springframework.transaction.annotation.Transactional;

/**
 * The JPA implementation of EntityRepository that each repository extends with its entity class.
 * Every method runs in a transaction.
 */
@Transactional
public class EntityRepositoryImpl<T> implements EntityRepository<T> {

    @PersistenceContext
    protected EntityManager entityManager;

    private final Class<T> entityClass;

    protected EntityRepositoryImpl(Class<T> entityClass) {
        this.entityClass = entityClass;
    }

    @Override
    public List<T> findAll() {
        // The simple class name works as the entity name only while @Entity gives no other name,
        // as with every entity here.
        return entityManager.createQuery("select e from " + entityClass.getSimpleName() + " e", entityClass)
                .getResultList();
    }

    @Override
    public void save(T entity) {
        entityManager.persist(entity);
    }

    @Override
    public void save(List<T> entities) {
        // Because the class is @Transactional, the whole list is stored in one transaction, so a
        // runtime failure on a later entity also undoes the earlier ones.
        entities.forEach(entityManager::persist);
    }

    @Override
    public void update(T entity) {
        // Reads the key the way JPA maps it. An entity with a null key, such as one never stored,
        // is refused before merge runs.
        if (entityManager.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entity) == null) {
            throw new IllegalArgumentException("a record to update needs its key");
        }
        entityManager.merge(entity);
    }

    @Override
    public void update(List<T> entities) {
        entities.forEach(this::update);
    }

    @Override
    public void delete(String id) {
        // The record is loaded first because remove needs a managed instance. An unknown key gives
        // null and is skipped.
        T entity = findById(id);
        if (entity != null) {
            entityManager.remove(entity);
        }
    }

    @Override
    public T findById(String id) {
        return entityManager.find(entityClass, id);
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Object> search(String finderName, Map<String, Object> fieldData, Map<String, String> fieldMetaData) {
        Query query = entityManager.createNamedQuery(finderName);
        // Only the fields named in fieldMetaData are bound, and extra entries in fieldData are
        // ignored. Each declared field must be a parameter of the named query. Example: metadata
        // {serverAuthImage: text} with data {serverAuthImage: abc} binds %abc%.
        fieldMetaData.forEach((field, type) -> query.setParameter(field, convert(fieldData.get(field), type)));
        return query.getResultList();
    }

    private static Object convert(Object value, String type) {
        if (value == null) {
            return null;
        }
        switch (type) {
        case "integer":
            // Text that is not a whole number, such as 2.5, fails here with a
            // NumberFormatException.
            return Integer.valueOf(value.toString());
        case "TINYINT":
            // "1", or any casing of "true", gives true. Every other value, including "0" and
            // "yes", gives false.
            return value.toString().equals("1") || Boolean.valueOf(value.toString());
        default:
            return "%" + value + "%";
        }
    }

    /**
     * Returns the records whose field equals value.
     */
    protected List<T> findBy(String field, String value) {
        return entityManager.createQuery("select e from " + entityClass.getSimpleName() + " e where e." + field
                + " = :value", entityClass).setParameter("value", value).getResultList();
    }
}
