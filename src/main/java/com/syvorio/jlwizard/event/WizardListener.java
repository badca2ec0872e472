package com.syvorio.jlwizard.event;

/**
 * Interface for listening to <code>WizardEvent</code> events
 */
public interface WizardListener {

	/**
	 * Called when wizard is *about* to be started
	 * 
	 * @param event
	 *            wizard event
	 */
	public void wizardStarted(WizardEvent event);

	/**
	 * Called when wizard has finished
	 * 
	 * @param event
	 *            wizard event
	 */
	public void wizardFinished(WizardEvent event);

	/**
	 * Called when wizard has been cancelled
	 * 
	 * @param event
	 *            wizard event
	 */
	public void wizardCancelled(WizardEvent event);

	/**
	 * Called when wizard page has been selected
	 * 
	 * @param event
	 *            wizard event
	 */
	public void pageSelected(WizardEvent event);

	/**
	 * Called when action has been performed
	 * 
	 * @param event
	 *            wizard event
	 */
	public void actionPerformed(WizardEvent event);
}
