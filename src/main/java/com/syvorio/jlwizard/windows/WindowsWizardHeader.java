/*
 * Builds a white header panel with a bold title, a top-aligned description beneath it, an icon to
 * their right spanning both rows, and a full-width separator along the bottom. setPage copies the
 * title, description and icon from a WizardPage into those labels, or clears them when given null.
 * The preferred height is fixed rather than taken from the labels, while the width follows the
 * layout. The labels exist only after initComponents has run from the constructor, and setPage
 * relies on that.
 */
package com.syvorio.jlwizard.windows;

import com.syvorio.jlwizard.WizardPage;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

/**
 * The Windows wizard header.
 */
public class WindowsWizardHeader extends JPanel {

	/** The log4j-logger. */
	private static final Logger logger = Logger.getLogger(WindowsWizardHeader.class);
	
	/** The description label. */
	private JLabel descriptionLabel;
	
	/** The icon label. */
	private JLabel iconLabel;

	/** The title label. */
	private JLabel titleLabel;

	/** The separator. */
	private JSeparator separator;
	
	/**
	 * Create a new wizard header.
	 */
	public WindowsWizardHeader() {
		super();

		if(logger.isDebugEnabled()) {
			logger.debug("WindowsWizardHeader() - Create a new WindowsWizardHeader");
		}
		
		initComponents();
	}

	/**
	 * Update the header with the title, description and icon from a {@link WizardPage}.
	 * 
	 * @param page The page.
	 */
	public void setPage(WizardPage page) {
		if(logger.isDebugEnabled()) {
			logger.debug("setPage() - Update page title, description and icon");
		}
		
		// A null page clears all three fields instead of throwing, so callers may pass the absence
		// of a selected page.
		boolean noPage = page == null;
		titleLabel.setText(noPage ? null : page.getTitle());
		descriptionLabel.setText(noPage ? null : page.getDescription());
		iconLabel.setIcon(noPage ? null : page.getIcon());
	}
	
	@Override
	public Dimension getPreferredSize() {
		// Width comes from the GridBagLayout, but height ignores the label contents: 64 plus the
		// separator, so a separator preferring 2 pixels gives 66.
		int width  = super.getPreferredSize().width;
		int height = 64;
		
		// Guards a size request made before initComponents has created the separator.
		if(separator != null) {
			height += separator.getPreferredSize().height;
		}
		
		return new Dimension(width, height);
	}
	
	/**
	 * Initialize the components.
	 */
	private void initComponents() {
		if(logger.isDebugEnabled()) {
			logger.debug("initComponents() - Initialize header components");
		}
		
		setBackground(Color.WHITE);
		setLayout(new GridBagLayout());

		titleLabel       = new JLabel();
		descriptionLabel = new JLabel();
		iconLabel        = new JLabel();
		separator        = new JSeparator();
		
		// deriveFont keeps the label's font family and size and changes only the style.
		titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
		descriptionLabel.setVerticalAlignment(SwingConstants.TOP);

		GridBagConstraints c;

		c = new GridBagConstraints();
		c.gridx    = 0;
		c.gridy    = 0;
		// Title and description take all spare width, which pushes the icon column to the right
		// edge.
		c.weightx  = 1;
		c.anchor   = GridBagConstraints.NORTHWEST;
		c.insets   = new Insets(5, 5, 5, 5); 
		add(titleLabel, c);

		c = new GridBagConstraints();
		c.gridx    = 0;
		c.gridy    = 1;
		c.weightx  = 1;
		// The description absorbs spare height and fills its cell; with TOP alignment its text
		// stays directly under the title.
		c.weighty  = 1;
		c.anchor   = GridBagConstraints.NORTHWEST;
		c.fill     = GridBagConstraints.BOTH;
		c.insets   = new Insets(0, 10, 5, 5); 
		add(descriptionLabel, c);

		c = new GridBagConstraints();
		c.gridx     = 1;
		c.gridy     = 0;
		// The icon spans rows 0 and 1, beside both title and description.
		c.gridheight= 2;
		c.weighty   = 1;
		c.insets    = new Insets(0, 0, 0, 0); 
		c.anchor    = GridBagConstraints.NORTH;
		add(iconLabel, c);

		c = new GridBagConstraints();
		c.gridx      = 0;
		c.gridy      = 2;
		// Row 2 spans both columns so the separator runs under text and icon.
		c.gridwidth  = 2;
		c.weightx    = 1;
		c.insets     = new Insets(0, 0, 0, 0); 
		c.fill       = GridBagConstraints.HORIZONTAL;
		add(separator, c);
	}

}
