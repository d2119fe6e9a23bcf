/*
 * Declares the advice methods a stats aspect implements; around gets the AspectJ join point, and
 * whatever it returns stands in for the intercepted call's result.
 */
package com.norrevel.common.stat.aop;

import com.norrevel.common.stat.CommonStat;

import org.aspectj.lang.ProceedingJoinPoint;

public abstract class CommonAOPStat extends CommonStat{
	
	public abstract Object around(ProceedingJoinPoint joinPoint) throws Throwable ;
	
	public abstract void before();
	
	public abstract void after();
	
	public abstract void afterReturn(Object returnValue);

}
