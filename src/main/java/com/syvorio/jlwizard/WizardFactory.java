package com.syvorio.jlwizard;

import com.syvorio.jlwizard.exceptions.WizardException;
import com.syvorio.jlwizard.simple.SimpleWizard;
import com.syvorio.jlwizard.windows.WindowsWizard;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.UIManager;

import org.apache.log4j.Logger;

/**
 * The wizard factory is used to retrieve the various service provider implementations of the {@link Wizard} which
 * can be used to perform common wizard operations.
 * <p>
 * <b>NOTE</b><br>
 * This class should not be instanciated but rather its local methods should be called statically.
 * 
 * @see Wizard
 * @see SimpleWizard
 * @see WindowsWizard
 */
public class WizardFactory {

    private static final Logger logger = Logger.getLogger(WizardFactory.class);

    /**
     * Loaded on the first getMessage call and then kept, so a later change of the default locale
     * has no effect. It stays null after a failed load, so the next call tries again.
     */
    private static ResourceBundle messages = null;

    /**
     * Private constructor to prevent this class from being instantiated.
     */
    private WizardFactory() {
        // Never called. Every method here is static.
        super();
    }

    /**
     * Gets a message from the JLWizard resource bundle. The resource bundle loaded will be in the default locale.
     * <p>
     * This method catches all exceptions that occur loading the resource bundle or retrieving the requested key,
     * returning "???" instead.
     * 
     * @param key The key to use to retrieve the message.
     * @return The message matching the provided key.
     */
    public static final String getMessage(String key) {
        if (logger.isDebugEnabled()) logger.debug("getMessage(String key = " + key + ")");
        try {
            if (messages == null) {
                if (logger.isDebugEnabled()) logger.debug("getMessage() - Loading resource bundle for locale " + Locale.getDefault());
                // Base name JLWizard, looked up for the default locale.
                messages = ResourceBundle.getBundle("JLWizard");
            }
            return messages.getString(key);
        } catch (Exception e) {
            logger.error("getMessage()", e);
            return "???";
        }
    }

    /**
     * Returns a wizard matching the current look and feel. Currently only handles the following types:
     * <ul>
     * <li>Windows
     * <li>Motif
     * <li>Mac
     * <li>Metal
     * </ul>
     * 
     * @return A wizard matching the current look and feel
     * @throws WizardException if a wizard could not be created
     */
    public static final Wizard getWizardForCurrentLookAndFeel() throws WizardException {
        try {
            // Only the id "Windows" selects WindowsWizard. Motif, Mac, Metal and any other id all
            // get SimpleWizard. Any exception, including HeadlessException from the constructors,
            // is wrapped in WizardException.
            String laf = UIManager.getLookAndFeel().getID();
            Wizard wizard = null;
            if ("Windows".equals(laf)) {
                wizard = new WindowsWizard();
            } else if ("Motif".equals(laf)) {
                wizard = new SimpleWizard();
            } else if ("Mac".equals(laf)) {
                wizard = new SimpleWizard();
            } else if ("Metal".equals(laf)) {
                wizard = new SimpleWizard();
            } else {
                wizard = new SimpleWizard();
            }
            return wizard;
        } catch (Exception e) {
            throw new WizardException(e);
        }
    }

    /**
     * Returns a wizard matching the current look and feel. Currently only handles the following types:
     * <ul>
     * <li>Windows
     * <li>Motif
     * <li>Mac
     * <li>Metal
     * </ul>
     * 
     * @param parent The owner of this wizard, can be null
     * @return A wizard matching the current look and feel
     * @throws WizardException if a wizard could not be created
     */
    public static final Wizard getWizardForCurrentLookAndFeel(Dialog parent) throws WizardException {
        try {
            // Same mapping as the no-owner version, with the Dialog parent passed on as the owner.
            String laf = UIManager.getLookAndFeel().getID();
            Wizard wizard = null;
            if ("Windows".equals(laf)) {
                wizard = new WindowsWizard(parent);
            } else if ("Motif".equals(laf)) {
                wizard = new SimpleWizard(parent);
            } else if ("Mac".equals(laf)) {
                wizard = new SimpleWizard(parent);
            } else if ("Metal".equals(laf)) {
                wizard = new SimpleWizard(parent);
            } else {
                wizard = new SimpleWizard(parent);
            }
            return wizard;
        } catch (Exception e) {
            throw new WizardException(e);
        }
    }

    /**
     * Returns a wizard matching the current look and feel. Currently only handles the following types:
     * <ul>
     * <li>Windows
     * <li>Motif
     * <li>Mac
     * <li>Metal
     * </ul>
     * 
     * @param parent The owner of this wizard, can be null
     * @return A wizard matching the current look and feel
     * @throws WizardException if a wizard could not be created
     */
    public static final Wizard getWizardForCurrentLookAndFeel(Frame parent) throws WizardException {
        try {
            // Same mapping as the no-owner version, with the Frame parent passed on as the owner.
            String laf = UIManager.getLookAndFeel().getID();
            Wizard wizard = null;
            if ("Windows".equals(laf)) {
                wizard = new WindowsWizard(parent);
            } else if ("Motif".equals(laf)) {
                wizard = new SimpleWizard(parent);
            } else if ("Mac".equals(laf)) {
                wizard = new SimpleWizard(parent);
            } else if ("Metal".equals(laf)) {
                wizard = new SimpleWizard(parent);
            } else {
                wizard = new SimpleWizard(parent);
            }
            return wizard;
        } catch (Exception e) {
            throw new WizardException(e);
        }
    }

}
