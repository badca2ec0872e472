package com.syvorio.jlwizard.navigation;

import com.syvorio.jlwizard.Wizard;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * A the base class of all types of navigator. It simply acts as a container for
 * navigation buttons used by the wizard.
 */
public abstract class AbstractWizardNavigator extends JPanel implements WizardNavigator {

	private final static Logger logger = Logger.getLogger(AbstractWizardNavigator.class);
	
	protected JButton cancelButton = null;

	protected JButton finishButton = null;

	protected JButton helpButton = null;

	protected JButton nextButton = null;

	protected JButton previousButton = null;

	private Wizard wizard = null;

	private boolean helpButtonVisible = false;

	/**
	 * Create a new instance of AbstractNavigator
	 */
	public AbstractWizardNavigator() {

		// The wizard is always null here because it is only set later through setWizard. The
		// buttons must exist before layoutComponents adds them, so initComponents runs first. Both
		// run inside this constructor, before a subclass's own field initializers.
		if (logger.isDebugEnabled()) {
			logger.debug("AbstractWizardNavigator(Wizard wizard = " + this.wizard
					+ ") - Create a new AbstractWizardNavigator");
		}

		// initialize internal components
		initComponents();

		// layout all components
		layoutComponents();
	}

	/**
	 * Sets whether the default help button is visible or not
	 * 
	 * @param helpButtonVisible
	 *            the default help button is visible if true, otherwise
	 *            invisible.
	 */
	public void setHelpButtonVisible(boolean helpButtonVisible) {

		if (logger.isDebugEnabled()) {
			logger.debug("setHelpButtonVisible(boolean helpButtonVisible = " + helpButtonVisible + ")");
		}

		// Only the flag is stored; the button changes only when the subclass's refresh next runs.
		this.helpButtonVisible = helpButtonVisible;
	}

	/**
	 * Gets the default help button visibility flag
	 * 
	 * @return true if the default help button is visible, otherwise false.
	 */
	public boolean isHelpButtonVisible() {
		return helpButtonVisible;
	}

	/**
	 * @see WizardNavigator#getNavigatorComponent()
	 */
	public JComponent getNavigatorComponent() {
		// The panel itself is the navigator component, so SimpleWizard adds and removes this
		// instance.
		return this;
	}

	/**
	 * @see WizardNavigator#setWizard(Wizard)
	 */
	public void setWizard(Wizard wizard) {

		if (logger.isDebugEnabled()) {
			logger.debug("setWizard(Wizard wizard = " + wizard + ")");
		}

		// The buttons are not updated here; refresh must be called to match the new wizard.
		this.wizard = wizard;
	}

	/**
	 * Gets the wizard associated with this navigator
	 * 
	 * @return the wizard associated this navigator
	 */
	public Wizard getWizard() {
		return wizard;
	}

	/**
	 * Layout the managed Components on the Navigation bar itself
	 */
	protected abstract void layoutComponents();

	/**
	 * Create all the required Components for the Navigation bar before laying
	 * them out.
	 */
	protected void initComponents() {

		if (logger.isDebugEnabled()) {
			logger.debug("initComponents() - initialize the Navigator panel and its buttons");
		}

		// create the buttons
		cancelButton = new JButton();
		// The buttons are created without text; refresh sets their labels.
		helpButton = new JButton();
		previousButton = new JButton();
		nextButton = new JButton();
		finishButton = new JButton();

		// add the action listeners
		cancelButton.addActionListener(new ActionListener() {
			// Each listener goes through a perform method that reads the wizard at click time, so
			// a wizard set after construction is still used.
			public void actionPerformed(ActionEvent e) {
				performCancel();
			}
		});

		helpButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				performHelp();
			}
		});

		previousButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				performPrevious();
			}
		});

		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				performNext();
			}
		});

		finishButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				performFinish();
			}
		});
	}

	/**
	 * Performs the default cancel function.
	 */
	private void performCancel() {

		// Cancel needs only the wizard, not a selected page, because the cancel action belongs to
		// the wizard.
		if (logger.isDebugEnabled()) {
			logger.debug("performCancel() - cancel button was pressed");
		}

		// do nothing if the wizard is null
		if (wizard == null) {
			return;
		}

		// delegate to the wizard to handle the correct action
		wizard.perform(wizard.getCancelAction(), false);
	}

	/**
	 * Performs the default finish function.
	 */
	private void performFinish() {

		// Finish and next pass true as the second argument to perform, while cancel, help and
		// previous pass false.
		if (logger.isDebugEnabled()) {
			logger.debug("performFinish() - finish button was pressed");
		}

		// if pressed before add and before selectPage is called, then do
		// nothing
		if (wizard == null || wizard.getSelectedPage() == null) {
			// The selected page is read again below, so this check keeps a press before a page is
			// selected from failing.
			return;
		}

		// delegate to the wizard to handle the correct action
		wizard.perform(wizard.getSelectedPage().getFinishAction(), true);
	}

	/**
	 * Performs the default help function.
	 */
	private void performHelp() {

		if (logger.isDebugEnabled()) {
			logger.debug("performHelp() - help button was pressed");
		}

		// if pressed before add and before selectPage is called, then do
		// nothing
		if (wizard == null || wizard.getSelectedPage() == null) {
			return;
		}

		// delegate to the wizard to handle the correct action
		wizard.perform(wizard.getSelectedPage().getHelpAction(), false);
	}

	/**
	 * Performs the default next function.
	 */
	private void performNext() {

		if (logger.isDebugEnabled()) {
			logger.debug("performNext() - next button was pressed");
		}

		// if pressed before add and before selectPage is called, then do
		// nothing
		if (wizard == null || wizard.getSelectedPage() == null) {
			return;
		}

		// delegate to the wizard to handle the correct action
		wizard.perform(wizard.getSelectedPage().getNextAction(), true);
	}

	/**
	 * Performs the default previous function.
	 */
	private void performPrevious() {

		if (logger.isDebugEnabled()) {
			logger.debug("performPrevious() - previous button was pressed");
		}

		// if pressed before add and before selectPage is called, then do
		// nothing
		if (wizard == null || wizard.getSelectedPage() == null) {
			return;
		}

		// delegate to the wizard to handle the correct action
		wizard.perform(wizard.getSelectedPage().getPreviousAction(), false);
	}
}
