package com.syvorio.jlwizard.exceptions;

/**
 * The checked exception of the wizard. Actions and the wizard throw it when a
 * step cannot be carried out, and the wizard hands it to
 * <code>handleError</code>, which shows its message to the user.
 */
public class WizardException extends Exception {

	/**
	 * Creates a new instance of WizardException without a message
	 */
	public WizardException(){
		super();
	}

	/**
	 * Creates a new instance of WizardException
	 *
	 * @param message the message that describes the problem.
	 */
	public WizardException(String message){
		super(message);
	}

	/**
	 * Creates a new instance of WizardException that wraps another exception
	 *
	 * @param cause the exception that caused this one.
	 */
	public WizardException(Exception cause){
		super(cause);
	}
}
