/*
 * Places the five navigation buttons inherited from AbstractWizardNavigator in one GridBagLayout
 * row, and on refresh matches their enabled state, help visibility, labels and focus to the
 * wizard's selected page. The superclass constructor runs initComponents before layoutComponents,
 * so the buttons already exist when they are placed.
 */
package com.syvorio.jlwizard.simple;

import com.syvorio.jlwizard.WizardFactory;
import com.syvorio.jlwizard.WizardPage;
import com.syvorio.jlwizard.navigation.AbstractWizardNavigator;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import org.apache.log4j.Logger;

/**
 * A navigator that lays out the cancel, help, previous, next and finish
 * buttons in a single row.
 */
public class SimpleWizardNavigator extends AbstractWizardNavigator {

	private final static Logger logger = Logger.getLogger(SimpleWizardNavigator.class);
	
	/**
	 * Creates a new instance of SimpleWizardNavigator
	 */
	public SimpleWizardNavigator(){
		super();
	}
	
	/**
	 * @see WizardNavigator#refresh()
	 */
	public void refresh() {

		if(logger.isDebugEnabled()){
			logger.debug("refresh() - Refresh the navigation buttons");
		}
		
		// Without a wizard or a selected page, every button except cancel is disabled. Cancel
		// depends only on the wizard's cancel action.
		boolean wizardExists = getWizard() != null;
		WizardPage page = (wizardExists ? getWizard().getSelectedPage() : null);
		boolean pageExists = page != null;
		
		cancelButton.setEnabled(wizardExists && getWizard().getCancelAction() != null);
		// With the help flag off, the help button is hidden rather than disabled, so it shows only
		// on pages that have a help action.
		if(isHelpButtonVisible()){
			helpButton.setEnabled(pageExists && page.getHelpAction() != null);
		} else {
			helpButton.setVisible(pageExists && page.getHelpAction() != null);
		}
		previousButton.setEnabled(pageExists && page.getPreviousAction() != null);
		nextButton.setEnabled(pageExists && page.getNextAction() != null);
		finishButton.setEnabled(pageExists && page.getFinishAction() != null);
		
		// Labels are fetched from WizardFactory again on every refresh.
		cancelButton.setText(WizardFactory.getMessage("navigator.cancel"));
		helpButton.setText(WizardFactory.getMessage("navigator.help"));
		previousButton.setText(WizardFactory.getMessage("navigator.previous"));
		nextButton.setText(WizardFactory.getMessage("navigator.next"));
		finishButton.setText(WizardFactory.getMessage("navigator.finish"));
		
		//
		// set focus
		//
		if(nextButton.isEnabled()) {
			// Focus goes to the first enabled button among next, finish and previous, and
			// otherwise to cancel.
			nextButton.grabFocus();
		} else if(finishButton.isEnabled()) {
			finishButton.grabFocus();
		} else if(previousButton.isEnabled()) {
			previousButton.grabFocus();
		} else {
			cancelButton.grabFocus();
		}
	}

	/**
	 * @see AbstractWizardNavigator#layoutComponents()
	 */
	protected void layoutComponents() {

		//
		// Initialize the layout for the navigation panel and add all 
		// components
		//
		setLayout(new GridBagLayout());
		GridBagConstraints c;

		// cancel button
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.EAST;
		c.insets = new Insets(5, 5, 5, 5);
		c.fill = GridBagConstraints.NONE;
		add(cancelButton, c);

		// help button
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(5, 5, 5, 5);
		c.fill = GridBagConstraints.NONE;
		add(helpButton, c);

		// previous button
		c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 0;
		c.anchor = GridBagConstraints.EAST;
		// A zero right inset here plus next's 5-pixel left inset leaves a 5-pixel gap between
		// previous and next, instead of the 10 pixels between the other buttons.
		c.insets = new Insets(5, 5, 5, 0);
		c.fill = GridBagConstraints.NONE;
		// Only this column has weight, so it takes all spare width. Its EAST anchor pushes
		// previous, next and finish to the right while cancel and help stay left.
		c.weightx = 1.0;
		add(previousButton, c);

		// next button
		c = new GridBagConstraints();
		c.gridx = 3;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(5, 5, 5, 5);
		c.fill = GridBagConstraints.NONE;
		add(nextButton, c);

		// finish button
		c = new GridBagConstraints();
		c.gridx = 4;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(5, 5, 5, 5);
		c.fill = GridBagConstraints.NONE;
		add(finishButton, c);
	}
}
