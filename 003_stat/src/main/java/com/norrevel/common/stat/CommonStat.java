/*
 * Gives stat subclasses a shared commons-logging logger under the category "Stats".
 */
package com.norrevel.common.stat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class CommonStat {
	
	protected Log logger = LogFactory.getLog("Stats");
	

}
