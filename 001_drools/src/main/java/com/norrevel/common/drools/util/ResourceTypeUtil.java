/*
 * Maps a file path's ending to a Drools resource type, checking "drl" before "rf".
 */
package com.norrevel.common.drools.util;

import org.drools.builder.ResourceType;

public class ResourceTypeUtil {

	public static ResourceType parseType(String path) {
		if (path.endsWith("drl")) {
			return ResourceType.DRL;
		} else if (path.endsWith("rf")) {
			return ResourceType.DRF;
		}else{
			// Any other ending yields null, so callers must check the result.
			return null;
		}
	}

}
