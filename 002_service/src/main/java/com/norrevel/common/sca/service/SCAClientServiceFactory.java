/*
 * Spring factory bean that returns a service reference from an injected SCAClient. className names
 * the business interface, which Class.forName loads, and component names the SCA component.
 * Because isSingleton returns true, the container asks for the reference once and reuses it.
 */
package com.norrevel.common.sca.service;

import org.apache.tuscany.sca.node.SCAClient;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.annotation.Required;

public class SCAClientServiceFactory implements FactoryBean {
    
    private SCAClient client;
    
    private String component;
    
    private String className;
    
    @Required
    public void setClient(SCAClient client){
        this.client = client;
    }
    
    @Required
    public void setClassName(String className){
        this.className = className;
    }
    
    @Required
    public void setComponent(String component){
        this.component = component;
    }
    
    public Object getObject() throws Exception {
        return client.getService(Class.forName(className),component);
    }

    public Class getObjectType() {
        // Null means the type is unknown, both when className is unset and when the class cannot
        // be loaded.
        if(className==null)return null;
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
