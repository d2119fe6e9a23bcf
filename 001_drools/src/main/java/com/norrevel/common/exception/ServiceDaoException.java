package com.norrevel.common.exception;

/**
 * Thrown when a service's data access fails.
 */
public class ServiceDaoException extends Exception {
}
