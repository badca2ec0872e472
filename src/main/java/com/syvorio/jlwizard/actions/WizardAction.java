package com.syvorio.jlwizard.actions;

import com.syvorio.jlwizard.Wizard;
import com.syvorio.jlwizard.WizardModel;
import com.syvorio.jlwizard.exceptions.WizardException;
import com.syvorio.jlwizard.navigation.PageForward;

/**
 * An Action is an object that sits behind the navigation buttons. There are
 * several Actions associated with each WizardPage, all of which must be
 * implemented. The default implementations (which include the ability to define
 * their own forward strings) may be sufficient.
 */
public interface WizardAction {

	/**
	 * Get the description of this action.
	 * 
	 * @return The description of the action, or null if one has not yet been
	 *         set.
	 */
	public String getDescription();

	/**
	 * Get the title of this action
	 * 
	 * @return the title of the action
	 */
	public String getTitle();

	/**
	 * Perform the action of this wizard action. It is implemented by any class
	 * that implements this interface to do whatever is necessary.
	 * 
	 * @param wizard
	 *            The Wizard being acted upon.
	 * @param model
	 *            the model of the Wizard the Action
	 * @return A PageForward object indicating the name of the page to forward
	 *         to, or null if the action has changed the current view. If the
	 *         pageForward is not null it must have an associated
	 *         WizardComponent to display the page.
	 * @throws WizardException
	 *             if any errors occur performing the action.
	 */
	public PageForward perform(Wizard wizard, WizardModel model) throws WizardException;
}
