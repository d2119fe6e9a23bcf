/*
 * Checks that a CommonAOPStat subclass, wired by stat-context.xml as advice on Target, runs when
 * echo is called. Its messages must reach the java.util.logging logger named Stats in the order
 * around, before, after, and then the returned value.
 */
package com.norrevel.common.stat.aop;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.aspectj.lang.ProceedingJoinPoint;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class CommonAOPStatTest {

    private static final Logger STATS = Logger.getLogger("Stats");

    public static class Target {
        public String echo(String text) {
            return text + "!";
        }
    }

    public static class Stat extends CommonAOPStat {
        /**
         * Proceed must be called and its result returned, or echo would not run and the caller
         * would not get "hi!".
         */
        public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
            logger.info("around");
            return joinPoint.proceed();
        }

        public void before() {
            logger.info("before");
        }

        public void after() {
            logger.info("after");
        }

        public void afterReturn(Object returnValue) {
            logger.info(returnValue);
        }
    }

    @Test
    public void adviceRunsAroundTheBeanAndLogsUnderStats() {
        List<String> messages = new ArrayList<>();
        // The negated result of add keeps every message while stopping it from being printed.
        STATS.setFilter(record -> !messages.add(record.getMessage()));
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("stat-context.xml");
        assertEquals("hi!", context.getBean(Target.class).echo("hi"));
        context.close();
        // "hi!" comes last because afterReturn logs the value that echo returned.
        assertEquals(List.of("around", "before", "after", "hi!"), messages);
    }
}
