/*
 * Loads sca-context.xml and checks that two Adder beans, domainAdder and clientAdder, return
 * correct sums while the context is open and fail once it is closed.
 */
package com.norrevel.common.sca.service;

import static org.junit.Assert.*;

import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ScaBeansTest {

    /** The caller's service and component. */
    public interface Adder {
        int add(int a, int b);
    }

    public static class AdderImpl implements Adder {
        public int add(int a, int b) {
            return a + b;
        }
    }

    @Test
    public void domainAndClientProxiesCallTheComponentUntilClosed() {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("sca-context.xml");
        Adder domainAdder = context.getBean("domainAdder", Adder.class);
        Adder clientAdder = context.getBean("clientAdder", Adder.class);
        assertEquals(5, domainAdder.add(2, 3));
        assertEquals(7, clientAdder.add(3, 4));
        context.close();
        // After close, both proxies are expected to throw a runtime exception instead of returning
        // a sum.
        assertThrows(RuntimeException.class, () -> domainAdder.add(2, 3));
        assertThrows(RuntimeException.class, () -> clientAdder.add(3, 4));
    }
}
