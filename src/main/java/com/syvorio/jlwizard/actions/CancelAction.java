/*
 * Supplies the action behind a wizard's cancel button. Its title and description are looked up
 * from WizardFactory message keys, and perform checks its arguments, asks the wizard to cancel and
 * returns no forward.
 */
package com.syvorio.jlwizard.actions;

import com.syvorio.jlwizard.Wizard;
import com.syvorio.jlwizard.WizardFactory;
import com.syvorio.jlwizard.WizardModel;
import com.syvorio.jlwizard.exceptions.WizardException;
import com.syvorio.jlwizard.navigation.PageForward;

import org.apache.log4j.Logger;

/**
 * A standard action for canceling the wizard component
 */
public class CancelAction implements WizardAction{

	private final static Logger logger = Logger.getLogger(CancelAction.class);
	
	/**
	 * Default constructor
	 */
	public CancelAction(){
		super();
	}
	
	/**
	 * @see com.syvorio.jlwizard.actions.WizardAction#getDescription()
	 */
	public String getDescription() {
		return WizardFactory.getMessage("action.cancel.description");
	}
	
	/**
	 * @see com.syvorio.jlwizard.actions.WizardAction#getTitle()
	 */
	public String getTitle() {
		return WizardFactory.getMessage("action.cancel.title");
	}
	
	/**
	 * @see com.syvorio.jlwizard.actions.WizardAction#perform(com.syvorio.jlwizard.Wizard, com.syvorio.jlwizard.WizardModel)
	 */
	public PageForward perform(Wizard wizard, WizardModel model) throws WizardException {
		
		if(logger.isDebugEnabled()){
			logger.debug("perform(Wizard wizard = " + wizard + ", WizardModel model = " + model + ") - Cancel the Wizard");
		}
		
		// Both arguments are required even though only the wizard is used, so a null model alone
		// still fails with a WizardException.
		if(wizard == null || model == null){
			throw new WizardException("Wizard or its model should not be null");
		}
		
		// Returning null means no page forward follows; under the WizardAction contract, null says
		// the action changed the view itself.
		wizard.cancel();
		return null;
	}
}
