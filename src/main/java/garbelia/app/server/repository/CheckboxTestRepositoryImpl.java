/*
 * Binds the common JPA operations of EntityRepositoryImpl to CheckboxTest records and registers
 * them as a Spring repository bean.
 */
package garbelia.app.server.repository;

import garbelia.app.shared.defaultdomain.CheckboxTest;

import org.springframework.stereotype.Repository;

@Repository
public class CheckboxTestRepositoryImpl extends EntityRepositoryImpl<CheckboxTest> implements CheckboxTestRepository<CheckboxTest> {

    public CheckboxTestRepositoryImpl() {
        super(CheckboxTest.class);
    }
}
