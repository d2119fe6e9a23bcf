/*
 * Sends any object to the info level of one shared commons-logging logger, named after this class.
 */
package com.norrevel.common.drools.util;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogUtil {

    private static final Log log = LogFactory.getLog(LogUtil.class);

    public static void log(Object content) {
        log.info(content);
    }
}
