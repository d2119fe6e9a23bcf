/*
 * Declares how to get and remove Drools stateful knowledge sessions, each keyed by a name; both
 * calls may throw service or data-access exceptions.
 */
package com.norrevel.common.drools;

import com.norrevel.common.exception.ServiceDaoException;
import com.norrevel.common.exception.ServiceException;

import org.drools.runtime.StatefulKnowledgeSession;

public interface SessionService {
    public StatefulKnowledgeSession getSesseion(String name)
        throws ServiceException, ServiceDaoException;

    public void removeSession(String name) throws ServiceException,
        ServiceDaoException;
}
