/*
 * Spring factory bean that looks up a component service in an injected SCADomain. getObject loads
 * the interface named by className and asks the domain for that component's service. Since the
 * bean is a singleton, the container does the lookup once. An unset className yields null rather
 * than an error.
 */
package com.norrevel.common.sca.service;

import org.apache.tuscany.sca.host.embedded.SCADomain;
import org.springframework.beans.factory.FactoryBean;

/**
 * a spring bean factory create a service object defined in a SCADomain
 * 
 * 
 */
public class SCADomainServiceFactory implements FactoryBean {

    private SCADomain domain;

    private String component;

    private String className;

    public void setClassName(String className) {
        this.className = className;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setDomain(SCADomain domain) {
        this.domain = domain;
    }

    public Object getObject() throws Exception {
        if (className == null)
            return null;
        // Throws ClassNotFoundException when className names no loadable class, whereas
        // getObjectType only logs that case.
        return domain.getService(Class.forName(className), component);
    }

    public Class getObjectType() {
        if (className == null)
            return null;
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isSingleton() {
        return true;
    }
}
