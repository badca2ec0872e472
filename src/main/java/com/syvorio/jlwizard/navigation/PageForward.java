package com.syvorio.jlwizard.navigation;

import com.syvorio.jlwizard.WizardPage;

/**
 * This is an Immutable JavaBean to store an association from the name of a
 * Forward to a WizardPage.
 */
public class PageForward {

	/**
	 * Both fields are set once, but the page is held by reference, so its own state can still
	 * change. Nulls are accepted; SimpleWizard.showPage rejects a forward without a page.
	 */
	private final String forwardName;

	private final WizardPage page;

	/**
	 * Creates a new instance of PageForward
	 * 
	 * @param forwardName
	 *            the name of this forward
	 * @param page
	 *            the WizardPage associated with the forward
	 */
	public PageForward(String forwardName, WizardPage page) {
		this.forwardName = forwardName;
		this.page = page;
	}

	/**
	 * Gets the name of this forward
	 * 
	 * @return the name of this forward
	 */
	public String getForwardName() {
		return forwardName;
	}

	/**
	 * Gets the page associated with this forward
	 * 
	 * @return the page associated with this forward
	 */
	public WizardPage getPage() {
		return page;
	}
}
