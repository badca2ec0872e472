package com.syvorio.jlwizard;

import com.syvorio.jlwizard.actions.WizardAction;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * A convenience class that implements the accessor methods of {@link WizardPage}, leaving load, store and
 * validateInput to subclasses.
 */
public abstract class AbstractWizardPage extends JPanel implements WizardPage {

    /**
     * Shared by all pages; each setter checks isDebugEnabled first, so no message string is built
     * when debug logging is off.
     */
    private static final Logger logger = Logger.getLogger(AbstractWizardPage.class);

    // Attributes

    private Icon icon;

    private String description;

    private String title;

    private Wizard wizard;

    /**
     * All four actions start null. A page whose action is never set hands null to Wizard.perform,
     * which ends in handleError with a WizardException rather than throwing to the caller.
     */
    private WizardAction finishAction;

    private WizardAction helpAction;

    private WizardAction nextAction;

    private WizardAction previousAction;

    /**
     * Set the description for this page.
     * 
     * @param description The description
     */
    public void setDescription(String description) {
        if (logger.isDebugEnabled()) logger.debug("setDescription(String description = " + description + ")");
        this.description = description;
    }

    /**
     * {@inheritDoc}
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set the {@link WizardAction} that will be performed when the finish button is pressed.
     * 
     * @param finishAction The {@link WizardAction} that will be performed when the finish button is pressed
     */
    public void setFinishAction(WizardAction finishAction) {
        if (logger.isDebugEnabled()) logger.debug("setFinishAction(WizardAction finishAction = " + finishAction + ")");
        this.finishAction = finishAction;
    }

    /**
     * {@inheritDoc}
     */
    public WizardAction getFinishAction() {
        return finishAction;
    }

    /**
     * Set the {@link WizardAction} that will be performed when the help button is pressed.
     * 
     * @param helpAction The {@link WizardAction} that will be performed when the help button is pressed
     */
    public void setHelpAction(WizardAction helpAction) {
        if (logger.isDebugEnabled()) logger.debug("setHelpAction(WizardAction helpAction = " + helpAction + ")");
        this.helpAction = helpAction;
    }

    /**
     * {@inheritDoc}
     */
    public WizardAction getHelpAction() {
        return helpAction;
    }

    /**
     * Set the icon for this page.
     * 
     * @param icon The icon for this page.
     */
    public void setIcon(Icon icon) {
        if (logger.isDebugEnabled()) logger.debug("setIcon(Icon icon = " + icon + ")");
        this.icon = icon;
    }

    /**
     * {@inheritDoc}
     */
    public Icon getIcon() {
        return icon;
    }

    /**
     * Set the {@link WizardAction} that will be performed when the next button is pressed.
     * 
     * @param nextAction The {@link WizardAction} that will be performed when the next button is pressed
     */
    public void setNextAction(WizardAction nextAction) {
        if (logger.isDebugEnabled()) logger.debug("setNextAction(WizardAction nextAction = " + nextAction + ")");
        this.nextAction = nextAction;
    }

    /**
     * {@inheritDoc}
     */
    public WizardAction getNextAction() {
        return nextAction;
    }

    /**
     * {@inheritDoc}
     */
    public JComponent getPageComponent() {
        // The panel itself is the page component, so subclasses add their controls directly to
        // this panel.
        return this;
    }

    /**
     * Set the {@link WizardAction} that will be performed when the previous button is pressed.
     * 
     * @param previousAction The {@link WizardAction} that will be performed when the previous button is pressed
     */
    public void setPreviousAction(WizardAction previousAction) {
        if (logger.isDebugEnabled()) logger.debug("setPreviousAction(WizardAction previousAction = " + previousAction + ")");
        this.previousAction = previousAction;
    }

    /**
     * {@inheritDoc}
     */
    public WizardAction getPreviousAction() {
        return previousAction;
    }

    /**
     * Set the page title.
     * 
     * @param title The page title
     */
    public void setTitle(String title) {
        if (logger.isDebugEnabled()) logger.debug("setTitle(String title = " + title + ")");
        this.title = title;
    }

    /**
     * {@inheritDoc}
     */
    public String getTitle() {
        return title;
    }

    /**
     * {@inheritDoc}
     */
    public final Wizard getWizard() {
        // Final so subclasses cannot replace the link that Wizard.addPage sets through setWizard.
        return wizard;
    }

    /**
     * {@inheritDoc}
     */
    public void setWizard(Wizard wizard) {
        if (logger.isDebugEnabled()) logger.debug("setWizard(Wizard wizard = " + wizard + ")");
        // Called by Wizard.addPage. Wizard.removePage does not clear it, so a removed page still
        // points at its old wizard.
        this.wizard = wizard;
    }

}
