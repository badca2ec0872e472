package com.syvorio.jlwizard.simple;

import com.syvorio.jlwizard.AbstractWizardPage;
import com.syvorio.jlwizard.exceptions.ValidationException;

/**
 * A very basic implementation of <code>AbstractWizardPage</code> that does the
 * following by <code>default</code>:
 * <ol>
 * <li>Forward method <code>getNextAction</code> is not overriden</li>
 * <li>Forward method <code>getPreviousAction</code> is not overriden</li>
 * <li>Forward method <code>getFinishAction</code> is not overriden</li>
 * <li>Forward method <code>getHelpAction</code> returns null</li>
 * <li>Forward method <code>getIcon</code> returns null</li>
 * <li>Forward method <code>getTitle</code> returns null</li> 
 * <li>Forward method <code>getDescription</code> returns null</li>
 * </ol>
 * <br><br>
 * This simple class can be used when javabeans are required to be pages in a wizard
 * using this renderer.
 */
public abstract class SimpleWizardPage extends AbstractWizardPage{

	/**
	 * Create a new instance of SimpleWizardPage
	 */
	public SimpleWizardPage(){
		// The nulls are set explicitly so that every subclass starts with no help action, icon,
		// title or description. With no help action, SimpleWizardNavigator hides or disables help.
		// With no title, the dialog shows only the wizard name. validateInput accepts any input
		// unless overridden to throw ValidationException.
		super();
		
		//
		// Initialize
		//
		
		// no help action
		setHelpAction(null);
		
		// no icon
		setIcon(null);
		
		// no title or description
		setTitle(null);
		setDescription(null);
	}
	
	/**
	 * @see AbstractWizardPage#validateInput()
	 */
	public void validateInput() throws ValidationException{
		// do nothing
	}
}
