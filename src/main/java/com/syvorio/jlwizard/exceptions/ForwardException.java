package com.syvorio.jlwizard.exceptions;

/**
 * Exception that is thrown when the wizard cannot forward to or show a page.
 */
public class ForwardException extends WizardException {

	/**
	 * Creates a new instance of ForwardException
	 *
	 * @param message the message that describes the problem.
	 */
	public ForwardException(String message){
		super(message);
	}
}
