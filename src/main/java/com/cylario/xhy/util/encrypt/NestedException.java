package com.cylario.xhy.util.encrypt;

/**
 * An encryption failure, carrying the exception that caused it.
 */
public class NestedException extends Exception {

	public NestedException(String message, Throwable cause) {
		super(message, cause);
	}
}
