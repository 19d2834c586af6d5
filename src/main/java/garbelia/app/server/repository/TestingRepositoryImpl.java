/*
 * Binds the common JPA operations of EntityRepositoryImpl to Testing records as a repository bean.
 */
package garbelia.app.server.repository;

import garbelia.app.shared.defaultdomain.Testing;

import org.springframework.stereotype.Repository;

@Repository
public class TestingRepositoryImpl extends EntityRepositoryImpl<Testing> implements TestingRepository<Testing> {

    public TestingRepositoryImpl() {
        super(Testing.class);
    }
}
