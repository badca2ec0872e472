package com.syvorio.jlwizard.actions;

import com.syvorio.jlwizard.Wizard;
import com.syvorio.jlwizard.WizardModel;
import com.syvorio.jlwizard.exceptions.ForwardException;
import com.syvorio.jlwizard.exceptions.WizardException;
import com.syvorio.jlwizard.navigation.PageForward;

import org.apache.log4j.Logger;

/**
 * A class to support multiple outcomes for an action
 */
public class ForwardAction implements WizardAction{

	private final static Logger logger = Logger.getLogger(ForwardAction.class);
	/**
	 * Description, forward name and title stay null until set, and the getters then return null.
	 */
	private String description = null;
	private String forwardName = null;
	private String title = null;
	
	/**
	 * Default constructor
	 */
	public ForwardAction(){
		super();
		
		if(logger.isDebugEnabled()){
			logger.debug("ForwardAction() - Create new ForwardAction");
		}
	}

	/**
	 * Convenience constructor
	 * 
	 * @param forwardName
	 *            name of the Forward
	 */
	public ForwardAction(String forwardName) {
		
		if(logger.isDebugEnabled()){
			logger.debug("ForwardAction(String forwardName = " + forwardName + ") - Create new ForwardAction");
		}
		
		// The convenience constructor sets only the forward name, so description and title stay
		// null until their setters are called.
		this.forwardName = forwardName;
	}
	
	/**
	 * Set the description for the action. The description
	 * should describe the results of the action for which
	 * it is responsible.
	 *
	 * @param description String that describes the action.
	 */
	public void setDescription(String description){
		this.description = description;
		if(logger.isDebugEnabled()){
			logger.debug("setDescription(String description = " + description + ")");
		}
	}
	
	/**
	 * Get the description of this action.
	 *
	 * @return The description of the action, or null if one has not
	 *         yet been set.
	 */
	public String getDescription(){
		return description;
	}
	
	/**
	 * Set the name of the forward
	 * 
	 * @param forwardName
	 *            name of the forward
	 */
	public void setForwardName(String forwardName) {
		if(logger.isDebugEnabled()){
			logger.debug("setForwardName(String forwardName = " + forwardName + ")");
		}
		this.forwardName = forwardName;
	}

	/**
	 * Get the name of the forward
	 * 
	 * @return name of the forward
	 */
	public String getForwardName() {
		return forwardName;
	}
	
	/**
	 * Set the title of this action
	 * 
	 * @param title
	 *            the title of the action
	 */
	public void setTitle(String title){
		if(logger.isDebugEnabled()){
			logger.debug("setTitle(String title = " + title + ")");
		}
		
		this.title = title;
	}
	
	/**
	 * @see WizardAction#getTitle()
	 */
	public String getTitle(){
		return title;
	}

	/**
	 * @see com.syvorio.jlwizard.actions.WizardAction#perform(com.syvorio.jlwizard.Wizard, com.syvorio.jlwizard.WizardModel)
	 */
	public PageForward perform(Wizard wizard, WizardModel model) throws WizardException {
		
		if(logger.isDebugEnabled()){
			logger.debug("perform(Wizard wizard = " + wizard + ", WizardModel model = " + model + ")");
		}
		
		// The wizard and model are checked first, so a null wizard is reported as a
		// WizardException even when the forward name is also null.
		if(wizard == null || model == null){
			throw new WizardException("wizard and wizard model should not be null");
		}
		
		// A null forward name is rejected here as a ForwardException rather than passed to the
		// wizard lookup.
		if(forwardName == null){
			throw new ForwardException("cannot redirect to null page");
		}
		
		// The name is resolved on the wizard each time the action runs, so a page added after this
		// action was created can still be reached.
		return wizard.findPageForward(forwardName);
	}
}
