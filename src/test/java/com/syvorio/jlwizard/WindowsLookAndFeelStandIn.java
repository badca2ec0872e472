// Stand-in for the Windows look and feel, which can't be loaded off Windows: the Metal look and
// feel under the id "Windows", so that WizardFactory takes its Windows branch.
package com.syvorio.jlwizard;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class WindowsLookAndFeelStandIn extends MetalLookAndFeel {

    public String getID() {
        return "Windows";
    }
}
