/*
 * Stores and reads values in the HTTP session through one injected session that Spring resolves
 * per request, so each call acts on the caller's own session. A call made outside a request has no
 * session to resolve. All the typed setters end in the same setAttribute and differ only in the
 * declared type of the value.
 */
package garbelia.app.server.service.sessionmgt;

import java.sql.Timestamp;
import java.util.Collections;

import jakarta.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Keeps the values in the HTTP session of the current request, so a later request of the same
 * session reads them and other sessions do not see them.
 */
@Service
public class SessionDataMgtServiceImpl implements SessionDataMgtService {

    /**
     * Stands for the session of whichever request is current when it is called.
     */
    @Autowired
    private HttpSession session;

    @Override
    public void setSessionAttributeForNumber(String key, Number val) {
        // Under the Servlet API, passing a null value removes the attribute instead of storing
        // null, and the same holds for every setter here.
        session.setAttribute(key, val);
    }

    @Override
    public void setSessionAttributeForString(String key, String val) {
        session.setAttribute(key, val);
    }

    @Override
    public void setSessionAttributeForBoolean(String key, Boolean val) {
        session.setAttribute(key, val);
    }

    @Override
    public void setSessionAttributeForDateTime(String key, Timestamp stamp) {
        session.setAttribute(key, stamp);
    }

    @Override
    public void setSessionAttributeForObject(String key, Object val) {
        session.setAttribute(key, val);
    }

    @Override
    public void removeSessionAttribute(String key) {
        session.removeAttribute(key);
    }

    @Override
    public void removeSessionAllAttributes() {
        // The names are copied into a list first, so that removing attributes does not disturb the
        // enumeration while it is being walked.
        Collections.list(session.getAttributeNames()).forEach(session::removeAttribute);
    }

    @Override
    public Object getSessionData(String key) {
        // Returns null when the key was never set or has been removed.
        return session.getAttribute(key);
    }

    @Override
    public <T> Object getSessionDataForObject(String key, Class cls) {
        return session.getAttribute(key);
    }
}
