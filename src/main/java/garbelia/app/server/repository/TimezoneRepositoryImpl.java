/*
 * Binds the common JPA operations of EntityRepositoryImpl to Timezone records as a repository
 * bean.
 */
package garbelia.app.server.repository;

import garbelia.app.shared.location.Timezone;

import org.springframework.stereotype.Repository;

@Repository
public class TimezoneRepositoryImpl extends EntityRepositoryImpl<Timezone> implements TimezoneRepository<Timezone> {

    public TimezoneRepositoryImpl() {
        super(Timezone.class);
    }
}
