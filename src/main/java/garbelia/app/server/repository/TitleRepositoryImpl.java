/*
 * Binds the common JPA operations of EntityRepositoryImpl to Title records as a repository bean.
 */
package garbelia.app.server.repository;

import garbelia.app.shared.contacts.Title;

import org.springframework.stereotype.Repository;

@Repository
public class TitleRepositoryImpl extends EntityRepositoryImpl<Title> implements TitleRepository<Title> {

    public TitleRepositoryImpl() {
        super(Title.class);
    }
}
