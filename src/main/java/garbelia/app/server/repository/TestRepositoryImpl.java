/*
 * Binds the common JPA operations of EntityRepositoryImpl to Test records as a repository bean.
 */
package garbelia.app.server.repository;

import garbelia.app.shared.defaultdomain.Test;

import org.springframework.stereotype.Repository;

@Repository
public class TestRepositoryImpl extends EntityRepositoryImpl<Test> implements TestRepository<Test> {

    public TestRepositoryImpl() {
        super(Test.class);
    }
}
