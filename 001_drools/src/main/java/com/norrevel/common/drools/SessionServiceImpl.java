/*
 * Hands out Drools stateful sessions keyed by name, creating each on its first request from one
 * knowledge base that is compiled lazily from the paths given to setResources. getSesseion and
 * removeSession are synchronized on the instance, so the session map and the one-time build share
 * one lock. getKnowledgeBase has no lock of its own and is called only from getSesseion.
 * setResources must run before the first getSesseion, because the build iterates that list.
 */
package com.norrevel.common.drools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.norrevel.common.drools.util.LogUtil;
import com.norrevel.common.drools.util.ResourceTypeUtil;
import com.norrevel.common.exception.ServiceException;

import org.drools.KnowledgeBase;
import org.drools.KnowledgeBaseFactory;
import org.drools.builder.KnowledgeBuilder;
import org.drools.builder.KnowledgeBuilderFactory;
import org.drools.builder.ResourceType;
import org.drools.io.ResourceFactory;
import org.drools.runtime.StatefulKnowledgeSession;

/**
 * Keeps one stateful session per name, all made from one knowledge base built from the
 * configured classpath resources when first needed.
 */
public class SessionServiceImpl implements SessionService {

    private List<String> resources;

    /**
     * Stays null until a build fully succeeds, because a thrown exception skips the assignment
     * below, so a failed build is tried again on the next request.
     */
    private KnowledgeBase knowledgeBase;

    private final Map<String, StatefulKnowledgeSession> sessions = new HashMap<>();

    public void setResources(List<String> resources) {
        this.resources = resources;
    }

    public synchronized StatefulKnowledgeSession getSesseion(String name)
        throws ServiceException {
        // A name that was removed earlier misses here and gets a new session from the same cached
        // knowledge base.
        StatefulKnowledgeSession session = sessions.get(name);
        if (session == null) {
            session = getKnowledgeBase().newStatefulKnowledgeSession();
            sessions.put(name, session);
            LogUtil.log("session made: " + name);
        }
        return session;
    }

    public synchronized void removeSession(String name) {
        StatefulKnowledgeSession session = sessions.remove(name);
        if (session != null) {
            // Disposing releases the session's working memory, so the caller must not use a
            // session it already holds after removing its name.
            session.dispose();
            LogUtil.log("session removed: " + name);
        }
    }

    private KnowledgeBase getKnowledgeBase() throws ServiceException {
        if (knowledgeBase == null) {
            KnowledgeBuilder builder = KnowledgeBuilderFactory.newKnowledgeBuilder();
            // Errors are checked after each add, so the exception names the first failing path;
            // for example, rules.txt fails on its type and bad.drl fails on its build.
            for (String path : resources) {
                ResourceType type = ResourceTypeUtil.parseType(path);
                if (type == null) {
                    throw new ServiceException("no resource type for " + path);
                }
                builder.add(ResourceFactory.newClassPathResource(path), type);
                if (builder.hasErrors()) {
                    throw new ServiceException(path + " does not build: " + builder.getErrors());
                }
            }
            // The base is created only after every resource has built, so sessions never see a
            // partly built set of packages.
            knowledgeBase = KnowledgeBaseFactory.newKnowledgeBase();
            knowledgeBase.addKnowledgePackages(builder.getKnowledgePackages());
        }
        return knowledgeBase;
    }
}
