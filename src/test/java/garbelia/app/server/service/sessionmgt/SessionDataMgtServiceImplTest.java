/*
 * Checks that the session data service reads and writes the session of whichever request is bound
 * to the current thread. requestOf binds a fresh request on one of two fixed sessions, the test
 * switches back and forth to show that values set in one session stay invisible in the other, and
 * unbind clears the binding after each test so no request leaks into the next.
 */
package garbelia.app.server.service.sessionmgt;

import static org.assertj.core.api.Assertions.assertThat;

import java.sql.Timestamp;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The program's own bean, with the request of one session or another bound as the current one.
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:resources")
class SessionDataMgtServiceImplTest {

    @Autowired
    private SessionDataMgtService sessionData;

    /**
     * Each test instance gets its own two sessions, which keep their values across the requestOf
     * calls within one test.
     */
    private final MockHttpSession first = new MockHttpSession();

    private final MockHttpSession second = new MockHttpSession();

    @AfterEach
    void unbind() {
        RequestContextHolder.resetRequestAttributes();
    }

    @Test
    void valuesStayWithTheirSessionUntilRemoved() {
        // isSameAs below checks that this very Timestamp object comes back, not an equal copy.
        Timestamp stamp = new Timestamp(0);
        requestOf(first);
        sessionData.setSessionAttributeForNumber("count", 3);
        sessionData.setSessionAttributeForDateTime("since", stamp);
        sessionData.setSessionAttributeForString("name", "ravi");

        requestOf(second);
        assertThat(sessionData.getSessionData("count")).isNull();
        // The same name in the second session is set to a Boolean, which must not overwrite the
        // first session's number.
        sessionData.setSessionAttributeForBoolean("count", true);

        requestOf(first);
        assertThat(sessionData.getSessionData("count")).isEqualTo(3);
        assertThat(sessionData.getSessionDataForObject("since", Timestamp.class)).isSameAs(stamp);
        sessionData.removeSessionAttribute("count");
        assertThat(sessionData.getSessionData("count")).isNull();
        assertThat(sessionData.getSessionData("name")).isEqualTo("ravi");
        // Removing all attributes empties only the first session; the second still answers true at
        // the end.
        sessionData.removeSessionAllAttributes();
        assertThat(sessionData.getSessionData("name")).isNull();
        assertThat(sessionData.getSessionData("since")).isNull();

        requestOf(second);
        assertThat(sessionData.getSessionData("count")).isEqualTo(true);
    }

    private static void requestOf(MockHttpSession session) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setSession(session);
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
    }
}
