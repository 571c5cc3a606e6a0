package com.callario.lib_component.base.exception;

/**
 * A component could not show the bean it was given.
 */
public class ComponnentException extends Exception {
    public ComponnentException(String message) {
        super(message);
    }
}
