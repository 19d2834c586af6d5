package garbelia.app.server.service;

import garbelia.app.shared.defaultdomain.Testing;

/**
 * The services for Testing records.
 */
public abstract class TestingService extends EntityService<Testing> {
}
