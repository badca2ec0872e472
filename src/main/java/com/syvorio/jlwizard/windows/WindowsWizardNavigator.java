/*
 * Lays out a separator above one row of buttons, with help at the left and previous, next, finish
 * and cancel grouped at the right. refresh enables each button only when the wizard or its
 * selected page supplies the matching action, sets the button labels from WizardFactory messages,
 * and moves focus to the first enabled of next, finish and previous, falling back to cancel. The
 * buttons are inherited fields; this class adds only the separator. initComponents must create the
 * separator before layoutComponents adds it.
 */
package com.syvorio.jlwizard.windows;

import com.syvorio.jlwizard.WizardFactory;
import com.syvorio.jlwizard.WizardPage;
import com.syvorio.jlwizard.navigation.AbstractWizardNavigator;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JSeparator;

import org.apache.log4j.Logger;

/**
 * The Windows style wizard navigator.
 */
public class WindowsWizardNavigator extends AbstractWizardNavigator {

	/** The log4j-logger. */
	private static final Logger logger = Logger.getLogger(WindowsWizardNavigator.class);

	/** The separator between the content panel and the buttons. */
	private JSeparator separator = null;

	/**
	 * The method refreshes the buttons. Only the text and enable state will be
	 * refreshed. If a action is not available the enable state is false. The
	 * texts on the buttons will be set from the properties
	 * ("navigator.NAME=Button text").
	 */
	public void refresh() {
		if(logger.isDebugEnabled()) {
			logger.debug("refresh() - Refresh the navigation buttons");
		}
		
		// Cancel depends on the wizard, the other buttons on its selected page, so with no wizard
		// the page is null and every action button is disabled.
		boolean wizardExists = getWizard() != null;
		
		WizardPage page = wizardExists ? getWizard().getSelectedPage() : null;
		boolean pageExists = page != null;
		
		cancelButton.setEnabled(wizardExists && getWizard().getCancelAction() != null);
		
		// When help is shown permanently, it is only disabled without a help action; otherwise it
		// is hidden entirely.
		if (isHelpButtonVisible()) {
			helpButton.setEnabled(pageExists && page.getHelpAction() != null);
		} else {
			helpButton.setVisible(pageExists && page.getHelpAction() != null);
		}
		previousButton.setEnabled(pageExists && page.getPreviousAction() != null);
		nextButton.setEnabled(pageExists && page.getNextAction() != null);
		finishButton.setEnabled(pageExists && page.getFinishAction() != null);

		cancelButton.setText(WizardFactory.getMessage("navigator.cancel"));
		helpButton.setText(WizardFactory.getMessage("navigator.help"));
		// Arrows wrap the localized text, so a message X becomes "< X" and "X >".
		previousButton.setText("< " + WizardFactory.getMessage("navigator.previous"));
		nextButton.setText(WizardFactory.getMessage("navigator.next") + " >");
		finishButton.setText(WizardFactory.getMessage("navigator.finish"));

		// Focus goes to the most forward action available, so Enter usually advances the wizard.
		if (nextButton.isEnabled())
			nextButton.grabFocus();
		else if (finishButton.isEnabled())
			finishButton.grabFocus();
		else if (previousButton.isEnabled())
			previousButton.grabFocus();
		else
			cancelButton.grabFocus();
	}

	/**
	 * Initialize the buttons.
	 */
	@Override
	protected void initComponents() {
		super.initComponents();
		separator = new JSeparator();
	}

	/**
	 * Layout the components in the panel.
	 */
	@Override
	protected void layoutComponents() {
		setLayout(new GridBagLayout());
		GridBagConstraints c;

		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(0, 0, 0, 0);
		c.weightx = 1;
		// Spanning all five button columns makes the separator as wide as the row.
		c.gridwidth = 5;
		add(separator, c);

		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(5, 5, 5, 5);
		c.fill = GridBagConstraints.NONE;
		add(helpButton, c);

		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 1;
		c.anchor = GridBagConstraints.EAST;
		c.insets = new Insets(5, 5, 5, 0);
		c.fill = GridBagConstraints.NONE;
		// Only this column takes spare width; anchored EAST, it pushes previous, next, finish and
		// cancel to the right, leaving help alone at the left.
		c.weightx = 1;
		add(previousButton, c);

		c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 1;
		c.anchor = GridBagConstraints.CENTER;
		// The zero left inset here matches the zero right inset on previous, so the two buttons
		// sit flush as a pair.
		c.insets = new Insets(5, 0, 5, 5);
		c.fill = GridBagConstraints.NONE;
		add(nextButton, c);

		c = new GridBagConstraints();
		c.gridx = 3;
		c.gridy = 1;
		c.anchor = GridBagConstraints.CENTER;
		c.insets = new Insets(5, 0, 5, 5);
		c.fill = GridBagConstraints.NONE;
		add(finishButton, c);

		c = new GridBagConstraints();
		c.gridx = 4;
		c.gridy = 1;
		// Cancel occupies the last column, at the far right of the row.
		c.anchor = GridBagConstraints.EAST;
		c.insets = new Insets(5, 0, 5, 5);
		c.fill = GridBagConstraints.NONE;
		add(cancelButton, c);
	}

}
