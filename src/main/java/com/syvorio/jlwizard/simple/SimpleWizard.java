package com.syvorio.jlwizard.simple;

import com.syvorio.jlwizard.Wizard;
import com.syvorio.jlwizard.WizardFactory;
import com.syvorio.jlwizard.WizardPage;
import com.syvorio.jlwizard.actions.CancelAction;
import com.syvorio.jlwizard.exceptions.ForwardException;
import com.syvorio.jlwizard.exceptions.ValidationException;
import com.syvorio.jlwizard.exceptions.WizardException;
import com.syvorio.jlwizard.navigation.PageForward;
import com.syvorio.jlwizard.navigation.WizardNavigator;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * A basic <code>Wizard</code> implementation that displays the component of
 * each page inside a dialog. The page components are managed by a CardLayout
 * keyed by the forward name of each page.
 */
public class SimpleWizard extends Wizard {

	private final static Logger logger = Logger.getLogger(SimpleWizard.class);

	/**
	 * Layout of pager. Each page component is a card named by its forward name, and showPage
	 * selects the card by that name.
	 */
	private CardLayout cards;

	private JPanel pager;

	/**
	 * Creates a new instance of SimpleWizard. The wizard will not be shown
	 * until <code>addPage</code> and <code>selectPage</code> has been called
	 * on this Wizard.
	 * <br><br>
	 * When using this renderer it is possible to handle the styling of
	 * errors/messages by overriding the protected <code>handleError</code>
	 * method. 
	 * 
	 * @throws HeadlessException
	 *             if GraphicsEnvironment.isHeadless returns true
	 * @see #addPage(String, WizardPage)
	 * @see #handleError(WizardException)
	 */
	public SimpleWizard() throws HeadlessException {

		// initComponents installs the pager, the default navigator and the cancel action, so the
		// wizard can be used right after construction.
		if (logger.isDebugEnabled()) {
			logger.debug("SimpleWizard() - Creating new SimpleWizard");
		}

		// create gui components
		initComponents();
	}

	/**
	 * Creates a new instance of SimpleWizard with the given <code>Dialog</code>
	 * as its owner.
	 * <br><br>
	 * When using this renderer it is possible to handle the styling of
	 * errors/messages by overriding the protected <code>handleError</code>
	 * method.
	 * 
	 * @param parent
	 *            the <code>Dialog</code> from which the dialog is
	 *            displayed
	 * @exception HeadlessException
	 *                when GraphicsEnvironment.isHeadless() returns true
	 * @see #addPage(String, WizardPage)
	 * @see #handleError(WizardException)
	 * @see #setNavigator(WizardNavigator)
	 */
	public SimpleWizard(Dialog parent) throws HeadlessException {
		super(parent);

		if (logger.isDebugEnabled()) {
			logger.debug("SimpleWizard(Dialog parent = " + parent + ") - Creating new SimpleWizard");
		}

		// create gui components
		initComponents();
	}

	/**
	 * Creates a new instance of SimpleWizard with the given <code>Frame</code>
	 * as its owner.
	 * 
	 * @param parent
	 *            the <code>Frame</code> from which the dialog is
	 *            displayed
	 * @exception HeadlessException
	 *                when GraphicsEnvironment.isHeadless() returns true
	 * @see #addPage(String, WizardPage)
	 * @see #handleError(WizardException)
	 * @see #setNavigator(WizardNavigator)
	 */
	public SimpleWizard(Frame parent) throws HeadlessException {
		super(parent);

		if (logger.isDebugEnabled()) {
			logger.debug("SimpleWizard(Frame parent = " + parent + ") - Creating new SimpleWizard");
		}

		// create gui components
		initComponents();
	}

	/**
	 * @see com.syvorio.jlwizard.Wizard#setNavigator(WizardNavigator)
	 */
	public void setNavigator(WizardNavigator navigator) {

		if (logger.isDebugEnabled()) {
			logger.debug("setNavigator(WizardNavigator navigator = " + navigator + ")");
		}

		// remove existing navigator
		if (getNavigator() != null && getNavigator().getNavigatorComponent() != null) {
			// The old component is removed before super.setNavigator, because after that call
			// getNavigator returns the new navigator and the old panel could no longer be found.
			getContentPane().remove(getNavigator().getNavigatorComponent());
		}

		// set navigator
		super.setNavigator(navigator);

		// add navigator to pane if it was not null
		if (navigator != null && navigator.getNavigatorComponent() != null) {
			// The navigator sits below the pager. A null navigator leaves the bottom area empty.
			getContentPane().add(navigator.getNavigatorComponent(), BorderLayout.SOUTH);
		}
	}
	
	/**
	 * Add a WizardPage to this SimpleWizard. Nothing is added if the forward
	 * name or the page is null, or if the page has no component.
	 * 
	 * @param forwardName
	 *            the unique name to associate with the forward.
	 * @param page
	 *            the non null page to add to this Wizard.
	 * @throws WizardException
	 *             if the page cannot be added to the wizard
	 */
	public void addPage(String forwardName, WizardPage page) throws WizardException {

		// super.addPage runs before the component is added to the pager, so if it throws, the
		// pager is left unchanged.
		if (logger.isDebugEnabled()) {
			logger.debug("addPage(String forwardName = " + forwardName + ", WizardPage page = " + page
					+ ") - Adding page to SimpleWizard");
		}

		// check to see if a valid forwardName and page are passed
		if (forwardName == null || page == null || page.getPageComponent() == null) {

			// Invalid input is ignored without an exception. The page is then never registered, so
			// a later forward to that name will not find it.
			return;
		}

		// call super method to ensure the page is added to the wizard
		super.addPage(forwardName, page);

		// add the component to the CardLayout under the forward name so that
		// showing a page simply shows the card with that name
		pager.add(page.getPageComponent(), forwardName);
	}

	/**
	 * @see com.syvorio.jlwizard.Wizard#removePage(String)
	 */
	public void removePage(String forwardName) {

		if (logger.isDebugEnabled()) {
			logger.debug("removePage(String forwardName = " + forwardName + ")");
		}

		// A null name is ignored.
		if (forwardName == null) {
			return;
		}

		// find the page forward
		PageForward forward = findPageForward(forwardName);

		// call super method to remove the page from the wizard
		super.removePage(forwardName);

		// ensure the page component is removed from the pager
		if (forward != null && forward.getPage() != null) {
			// The forward was looked up before super.removePage so that the component can still be
			// found and removed after the page has left the wizard.
			pager.remove(forward.getPage().getPageComponent());
		}
	}

	/**
	 * @see com.syvorio.jlwizard.Wizard#handleError(WizardException)
	 */
	protected void handleError(WizardException exception) {

		// Every error is logged with its stack trace before the dialog is shown.
		logger.error("handleError()", exception);

		// handle the assorted error messages
		if (exception instanceof ValidationException) {

			// get ValidationException
			ValidationException validationException = (ValidationException) exception;

			// create message
			StringBuffer message = new StringBuffer();
			// With the messages "Name required" and "Age invalid" this builds "<html><p>Name
			// required</p><p>Age invalid</p></html>", which JOptionPane renders as two paragraphs.
			message.append("<html>");

			// iterate over messages
			Iterator mit = validationException.iterator();
			while (mit.hasNext()) {

				// get error
				String error = (String) mit.next();
				message.append("<p>");
				message.append(error);
				message.append("</p>");
			}

			message.append("</html>");

			// show dialog
			JOptionPane.showMessageDialog(SimpleWizard.this, message.toString(), WizardFactory.getMessage("wizard.simple.error.validation.title"), JOptionPane.ERROR_MESSAGE);

		} else {

			// use generic methods
			JOptionPane.showMessageDialog(SimpleWizard.this, exception.getMessage(), WizardFactory.getMessage("wizard.simple.error.title"), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Set up the default components used by this SimpleWizard.
	 */
	protected void initComponents() {

		// Called from every constructor. An override therefore runs before the subclass's own
		// field initializers.
		if (logger.isDebugEnabled()) {
			logger.debug("initComponents() - Initializing SimpleWizard dialog and components");
		}

		// create the pager panel that is used to show component associated
		// with a page
		pager = new JPanel();
		// The pager is added to the centre before the navigator is added to the south, so each
		// area keeps its own slot.
		cards = new CardLayout();
		pager.setLayout(cards);

		// set content pane and its layout
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(pager, BorderLayout.CENTER);

		// set the navigator of simple wizard
		setNavigator(new SimpleWizardNavigator());

		// set the cancel action
		setCancelAction(new CancelAction());
	}

	/**
	 * @see com.syvorio.jlwizard.Wizard#showPage(PageForward)
	 */
	protected void showPage(PageForward forward) throws ForwardException {

		if (logger.isDebugEnabled()) {
			logger.debug("showPage(PageForward forward = " + forward + ")");
		}

		// validate page forward
		if (forward == null || forward.getPage() == null) {
			// These checks must run before cards.show, because CardLayout silently ignores a name
			// with no card. The forward name must match the name used in addPage.
			throw new ForwardException("Cannot show null page");
		} else if (forward.getPage().getPageComponent() == null) {
			throw new ForwardException("Page does not have a valid component");
		}

		// show the component in the pager
		cards.show(pager, forward.getForwardName());

		// update title
		updateTitle(forward.getPage());
	}

	/**
	 * Update the dialog title from the wizard name and the page title
	 */
	protected void updateTitle(WizardPage page) {

		if (logger.isDebugEnabled()) {
			logger.debug("updateTitle(WizardPage page = " + page + ") - Update the dialog title");
		}

		// update title
		StringBuffer title = new StringBuffer();

		// append the wizard title, separater and page title
		if (getWizardName() != null) {
			title.append(getWizardName());
		}

		// The separator is added only when both parts exist. Wizard "Setup" with page "License"
		// gives "Setup - License", a page title alone gives "License", and neither gives an empty
		// title.
		if (getWizardName() != null && page != null && page.getTitle() != null) {
			title.append(" - ");
		}

		if (page != null && page.getTitle() != null) {
			title.append(page.getTitle());
		}
		setTitle(title.toString());
	}
}
