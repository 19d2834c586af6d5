/*
 * Implements the key lookups with the shared findBy, and the role split with JPQL subqueries over
 * UserRoleBridge. Between them, the two role queries return each login exactly once.
 */
package garbelia.app.server.repository;

import java.util.List;

import garbelia.app.shared.authentication.Login;

import org.springframework.stereotype.Repository;

@Repository
public class LoginRepositoryImpl extends EntityRepositoryImpl<Login> implements LoginRepository<Login> {

    public LoginRepositoryImpl() {
        super(Login.class);
    }

    @Override
    public List<Login> findByUserId(String userId) {
        return findBy("userId", userId);
    }

    @Override
    public List<Login> findByContactId(String contactId) {
        return findBy("contactId", contactId);
    }

    @Override
    public List<Login> FindMappedUser() {
        // A login whose userId is null matches no bridge, because b.userId = null is never true.
        // Such a login therefore appears only in FindUnMappedUser.
        return entityManager.createQuery("select l from Login l where exists"
                + " (select b from UserRoleBridge b where b.userId = l.userId)", Login.class).getResultList();
    }

    @Override
    public List<Login> FindUnMappedUser() {
        return entityManager.createQuery("select l from Login l where not exists"
                + " (select b from UserRoleBridge b where b.userId = l.userId)", Login.class).getResultList();
    }
}
