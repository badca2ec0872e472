package com.syvorio.jlwizard;

/**
 * The model used by a {@link Wizard} instance. The implementation of the model holds all the data about the wizard.
 * 
 * @see Wizard#getModel()
 */
public interface WizardModel {

    /**
     * Reset the state of the wizard model.
     * <p>
     * <b>{@link Wizard} implementations should call this method when the wizard is cancelling.</b>
     */
    void reset();

}
