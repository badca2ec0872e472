package com.syvorio.jlwizard.event;

import com.syvorio.jlwizard.Wizard;

import java.util.EventObject;

/**
 * A <code>Wizard</code> event used with WizardListeners
 */
public class WizardEvent extends EventObject {

	/**
	 * Creates a Wizard event, important to note that a Wizard is always the
	 * source of this event.
	 * 
	 * @param wizard
	 *            the wizard associated with this event
	 */
	public WizardEvent(Wizard wizard) {
		// EventObject rejects a null source with IllegalArgumentException, so every event carries
		// a wizard.
		super(wizard);
	}

	/**
	 * Get the <code>Wizard</code> associated with the event.
	 * 
	 * @return the <code>Wizard</code> instance
	 */
	public Wizard getWizard() {
		// This cast cannot fail because the only constructor takes a Wizard as the source.
		return (Wizard) getSource();
	}
}
