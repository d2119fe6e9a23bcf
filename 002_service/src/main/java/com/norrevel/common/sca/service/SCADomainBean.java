/*
 * Builds an embedded SCADomain from the configured resource when the bean is initialised, and
 * closes it when the container is destroyed. Beans such as SCADomainServiceFactory take this
 * single domain and look up component services from it.
 */
package com.norrevel.common.sca.service;

import org.apache.tuscany.sca.host.embedded.SCADomain;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * publish SCADomain as a Spring FactoryBean. we use SCADomain interface to get
 * service
 * 
 * 
 */
public class SCADomainBean implements FactoryBean, InitializingBean,
    DisposableBean {

    private String resource;

    private SCADomain domain;

    public void setResource(String resource) {
        this.resource = resource;
    }

    /**
     * we publish SCADomain interface for use
     */
    public Object getObject() throws Exception {
        return domain;
    }

    public Class getObjectType() {
        return SCADomain.class;
    }

    public boolean isSingleton() {
        return true;
    }

    public void afterPropertiesSet() throws Exception {
        // The resource must already be set; the domain exists only from this point until destroy
        // closes it.
        domain = SCADomain.newInstance(resource);
    }

    public void destroy() throws Exception {
        domain.close();
    }
}
