package com.syvorio.jlwizard.navigation;

import com.syvorio.jlwizard.Wizard;

import javax.swing.JComponent;

/**
 * The Navigation interface. A Navigation buttons for the Wizard container. It is responsible for
 * carrying out the function of the Finish, Prev, Next, Help and Cancel
 * buttons.
 * 
 */
public interface WizardNavigator {

	/**
	 * Returns the JComponent that should be added as the navigator
	 * enabling the creating of different types of navigator to fit
	 * everyones needs.
	 */
	public JComponent getNavigatorComponent();
	
	/**
	 * Allows the navigator to be associated with a particular wizard. This is extremely
	 * useful as it allows the navigator component to process a wizard and use its
	 * selected WizardPage to determine which navigation buttons to show and how to 
	 * enable/disable them.
	 *
	 * @param wizard the wizard to associate with this navigator
	 */
	public void setWizard(Wizard wizard);
	
	/**
	 * Gets the Wizard associated with this navigator
	 *
	 * @return the Wizard associated with this navigator
	 */
	public Wizard getWizard();
	
	/**
	 * This method is responsible for updating the enabled state and any
	 * other information displayed by the navigator. When this method 
	 * has completed processing the navigator should display the information
	 * of the currently associated wizard page.
	 */
	public void refresh();	
}
