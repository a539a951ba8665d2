/*
 * A checked exception that carries the underlying failure as its cause.
 */
package com.qbesoft.editing;

public class CustomException extends Exception {

	private static final long serialVersionUID = 1L;

	public CustomException(Throwable cause) {
		super(cause);
	}
}
