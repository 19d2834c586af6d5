package garbelia.app.server.service;

import garbelia.app.shared.contacts.Title;

/**
 * The services for Title records.
 */
public abstract class TitleService extends EntityService<Title> {
}
