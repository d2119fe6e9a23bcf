/*
 * Drives SessionServiceImpl against classpath resources. It covers a rule file and a ruleflow
 * firing in one named session, reuse of a session by name and its replacement after removal, the
 * errors for an unknown extension and a failing build, and the extension-to-type and logging
 * helpers.
 */
package com.norrevel.common.drools;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import com.norrevel.common.drools.util.LogUtil;
import com.norrevel.common.drools.util.ResourceTypeUtil;
import com.norrevel.common.exception.ServiceException;

import org.drools.builder.ResourceType;
import org.drools.runtime.StatefulKnowledgeSession;
import org.junit.Test;

public class SessionServiceImplTest {

    /**
     * Looked up under LogUtil's class name, so this is the logger whose records the last test
     * captures.
     */
    private static final Logger LOG_UTIL = Logger.getLogger(LogUtil.class.getName());

    private SessionServiceImpl service(String... resources) {
        SessionServiceImpl service = new SessionServiceImpl();
        service.setResources(List.of(resources));
        return service;
    }

    @Test
    public void sessionsByNameFireRulesAndRuleflow() throws Exception {
        SessionServiceImpl service = service("rules.drl", "flow.rf");
        StatefulKnowledgeSession session = service.getSesseion("a");
        List<String> fired = new ArrayList<>();
        // The global is set before anything fires, because the assertions expect the rules to
        // append their names to this list.
        session.setGlobal("fired", fired);
        session.insert("hello");
        session.fireAllRules();
        assertEquals(List.of("plain"), fired);
        // Starting the process lets the ruleflow's rule fire on the next fireAllRules, which adds
        // "flow" after "plain".
        session.startProcess("flow");
        session.fireAllRules();
        assertEquals(List.of("plain", "flow"), fired);

        assertSame(session, service.getSesseion("a"));
        service.removeSession("a");
        assertNotSame(session, service.getSesseion("a"));
    }

    @Test
    public void unknownTypeAndBadRulesThrow() {
        for (String path : List.of("rules.txt", "bad.drl")) {
            // Each failure shows up on the first getSesseion, where the lazy build runs, and its
            // message must contain the path that failed.
            ServiceException e = assertThrows(ServiceException.class, () -> service(path).getSesseion("a"));
            assertTrue(e.getMessage().contains(path));
        }
    }

    @Test
    public void parseTypeAndLog() {
        assertEquals(ResourceType.DRL, ResourceTypeUtil.parseType("a.drl"));
        assertEquals(ResourceType.DRF, ResourceTypeUtil.parseType("a.rf"));
        assertNull(ResourceTypeUtil.parseType("a.txt"));

        List<LogRecord> records = new ArrayList<>();
        // The list's add returns true, so the filter returns false; every record is captured but
        // none is published to the handlers.
        LOG_UTIL.setFilter(record -> !records.add(record));
        LogUtil.log("content");
        assertEquals(Level.INFO, records.get(0).getLevel());
        assertEquals("content", records.get(0).getMessage());
    }
}
