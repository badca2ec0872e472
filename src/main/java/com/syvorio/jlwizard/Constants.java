package com.syvorio.jlwizard;

/**
 * Provides constants for the JLWizard jar
 */
public interface Constants {

    /**
     * Action ids; WizardPage asks that the next, previous, finish and help actions use these.
     */
    static final String NEXT = "next";

    static final String PREVIOUS = "previous";

    static final String CANCEL = "cancel";

    static final String FINISH = "finish";

    static final String HELP = "help";

}
