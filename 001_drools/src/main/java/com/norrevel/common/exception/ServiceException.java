package com.norrevel.common.exception;

/**
 * Thrown when a service cannot do what it was asked.
 */
public class ServiceException extends Exception {

    public ServiceException(String message) {
        super(message);
    }
}
