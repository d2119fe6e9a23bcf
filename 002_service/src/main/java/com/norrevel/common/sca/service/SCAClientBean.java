/*
 * Wraps an SCA node as a Spring factory bean so that other beans can be wired with it as an
 * SCAClient. The container first sets the resource, then afterPropertiesSet builds and starts the
 * node, getObject hands out that one node, and destroy stops it at shutdown.
 */
package com.norrevel.common.sca.service;

import org.apache.tuscany.sca.node.SCAClient;
import org.apache.tuscany.sca.node.SCAContribution;
import org.apache.tuscany.sca.node.SCANode;
import org.apache.tuscany.sca.node.SCANodeFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

public class SCAClientBean implements FactoryBean, InitializingBean, DisposableBean {
    
    /**
     * Composite location passed to the node factory; it must be set before afterPropertiesSet
     * runs.
     */
    private String resource;
    
    private SCANode node;
    
    public void setResource(String resource){
        this.resource = resource;
    }
    
    /**
     * we publish SCAClient interface for use 
     */
    public Object getObject() throws Exception {
        // Returns null if called before afterPropertiesSet has created the node.
        return (SCAClient) node;
    }

    public Class getObjectType() {
        return SCAClient.class;
    }

    public boolean isSingleton() {
        return true;
    }

    public void afterPropertiesSet() throws Exception {
        //create and start a node from the configured resource
        node = SCANodeFactory.newInstance().createSCANode(resource,
                                                              new SCAContribution[] {});
        node.start();
    }

    public void destroy() throws Exception {
        node.stop();
    }
}
