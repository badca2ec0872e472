package com.syvorio.jlwizard.windows;

import com.syvorio.jlwizard.WizardPage;
import com.syvorio.jlwizard.simple.SimpleWizard;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;

import org.apache.log4j.Logger;

/**
 * The Windows wizard looks like a normal Windows wizard
 */
public class WindowsWizard extends SimpleWizard {

	/** The log4j-logger. */
	private static final Logger logger = Logger.getLogger(WindowsWizard.class);

	/** The wizard header */
	private WindowsWizardHeader wizardHeader = null;

	/**
	 * Create a new windows wizard.
	 * 
	 * @throws HeadlessException
	 *             The method throws a head less exception if the graphics
	 *             environment will be headless.
	 */
	public WindowsWizard() throws HeadlessException {
		super();
		// The header is added only once the superclass has built the dialog, so it lands in the
		// finished content pane.
		initHeader();

		if (logger.isDebugEnabled()) {
			logger.debug("WindowsWizard() - Create new WindowsWizard");
		}
	}

	/**
	 * Create a new windows wizard with a dialog as parent object.
	 * 
	 * @param parent
	 *            The dialog parent object for the wizard.
	 * 
	 * @throws HeadlessException
	 *             The method throws a head less exception if the graphics
	 *             environment will be headless.
	 */
	public WindowsWizard(Dialog parent) throws HeadlessException {
		super(parent);
		initHeader();

		if (logger.isDebugEnabled()) {
			logger.debug("WindowsWizard(Dialog parent = " + parent + ") - Create new WindowsWizard");
		}
	}

	/**
	 * Create a new windows wizard with a frame as parent object.
	 * 
	 * @param parent
	 *            The frame parent object for the wizard.
	 * @throws HeadlessException
	 *             The method throws a head less exception if the graphics
	 *             environment will be headless.
	 */
	public WindowsWizard(Frame parent) throws HeadlessException {
		super(parent);
		initHeader();

		if (logger.isDebugEnabled()) {
			logger.debug("WindowsWizard(Frame parent = " + parent + ") - Create new WindowsWizard");
		}
	}

	@Override
	protected void initComponents() {
		if (logger.isDebugEnabled()) {
			logger.debug("initComponents() - initialize Windows Wizard");
		}

		super.initComponents();
		// This runs after the superclass setup so that the Windows-style navigator is the one left
		// in place.
		setNavigator(new WindowsWizardNavigator());
	}

	@Override
	protected void updateTitle(WizardPage page) {
		if (logger.isDebugEnabled()) {
			logger.debug("updateTitle()");
		}

		// The window title always shows the wizard name; the page's own title goes to the header
		// instead.
		setTitle(getWizardName());
		// The check covers calls that arrive before initHeader has created the header.
		if (wizardHeader != null) {
			wizardHeader.setPage(page);
		}
	}

	/**
	 * The method initialize the wizard header.
	 */
	private void initHeader() {
		wizardHeader = new WindowsWizardHeader();
		// The header sits in the NORTH region of the content pane, above the page content.
		getContentPane().add(wizardHeader, BorderLayout.NORTH);
	}

}
