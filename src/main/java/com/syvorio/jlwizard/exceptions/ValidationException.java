package com.syvorio.jlwizard.exceptions;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Exception that can be thrown when validating what the user has inputted may
 * have failed.<br><br> This class allows us to manage multiple messages to be
 * displayed to the user regarding a validation error
 */
public class ValidationException extends WizardException {

	/**
	 * Holds the String messages in the order they were added.
	 */
	private ArrayList messages = new ArrayList();
	
	/**
	 * Test to see if this ValidationException is empty.
	 *
	 * @return true if no message has been added, false otherwise.
	 */
	public boolean isEmpty(){
		return messages.isEmpty();
	}
	
	/**
	 * Add any new messages to this exception.
	 *
	 * @param errorMessage a non null or non empty String be added.
	 */
	public void addMessage(String errorMessage){
		// Null and blank messages are dropped, so a message of only spaces leaves isEmpty true and
		// adds no empty line to the error dialog.
		if (errorMessage == null || errorMessage.trim().length() == 0){
			return;
		} 
		messages.add(errorMessage);
	}
	
	/**
	 * Get an iterator over the messages in this exception.
	 *
	 * @return an Iterator over the String messages in this exception.
	 */
	public Iterator iterator(){
		return messages.iterator();
	}
}
