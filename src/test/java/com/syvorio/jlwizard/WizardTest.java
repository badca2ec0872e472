/*
 * Drives the wizard library as a caller would, in JUnit tests. Each test builds a two-page wizard
 * over a map-backed model, starts it on the Swing event thread, presses navigator buttons and
 * checks the selected page, the model, the title, the buttons, the error dialogs and the listener
 * events. JUnit makes a new instance for each test, so the fields give every test a fresh model,
 * log, pages and finish step. build wires these into a wizard, and start adds the log and shows
 * the wizard. Every interaction runs through invokeAndWait and then flush, so the events it queued
 * have run before any assertion reads state.
 */
package com.syvorio.jlwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.syvorio.jlwizard.actions.CancelAction;
import com.syvorio.jlwizard.actions.ForwardAction;
import com.syvorio.jlwizard.actions.WizardAction;
import com.syvorio.jlwizard.event.WizardEvent;
import com.syvorio.jlwizard.event.WizardListener;
import com.syvorio.jlwizard.exceptions.ValidationException;
import com.syvorio.jlwizard.exceptions.WizardException;
import com.syvorio.jlwizard.navigation.AbstractWizardNavigator;
import com.syvorio.jlwizard.navigation.PageForward;
import com.syvorio.jlwizard.simple.SimpleWizard;
import com.syvorio.jlwizard.simple.SimpleWizardNavigator;
import com.syvorio.jlwizard.simple.SimpleWizardPage;
import com.syvorio.jlwizard.windows.WindowsWizard;
import com.syvorio.jlwizard.windows.WindowsWizardHeader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.After;
import org.junit.Test;

/**
 * One test for each use a caller makes of the library, then the rules they rest on. The wizards run under
 * Xvfb; the navigator's buttons are pressed on the event thread and the tests wait for it.
 */
public class WizardTest {

    /**
     * Holds the page values for one test. build seeds the "first" key, and each Page loads and
     * stores under its own key.
     */
    private final Model model = new Model();

    /**
     * Added to the wizard by start, or by hand in the listener test. It records event names in the
     * order they arrive.
     */
    private final Log log = new Log();

    private final Page first = new Page("first");

    private final Page second = new Page("second");

    /**
     * The second page's finish action. Step.perform compares itself with this field to decide
     * whether to call wizard.finish, so its runs count how often Finish ran.
     */
    private final Step finish = new Step();

    /**
     * Disposes every window a test left behind, on the event thread. This covers wizards still
     * open and stray dialogs.
     */
    @After
    public void disposeWindows() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for (Window window : Window.getWindows()) {
                    window.dispose();
                }
            }
        });
        // Puts Metal back, because the factory test switches to a look and feel whose id is
        // Windows. Without this the switch would carry into later tests.
        UIManager.setLookAndFeel(new MetalLookAndFeel());
    }

    // The wizard for the look and feel
    @Test
    public void factoryPicksTheWizardForTheLookAndFeelAndPassesTheOwner() throws Exception {
        // The frame and dialog are never shown. They only serve as owners passed to the factory.
        JFrame frame = new JFrame();
        JDialog dialog = new JDialog(frame);
        // Under Metal the factory gives a SimpleWizard, not a WindowsWizard.
        assertFalse(WizardFactory.getWizardForCurrentLookAndFeel() instanceof WindowsWizard);
        assertTrue(WizardFactory.getWizardForCurrentLookAndFeel() instanceof SimpleWizard);
        Wizard framed = WizardFactory.getWizardForCurrentLookAndFeel(frame);
        assertFalse(framed instanceof WindowsWizard);
        assertSame(frame, framed.getOwner());
        assertSame(dialog, WizardFactory.getWizardForCurrentLookAndFeel(dialog).getOwner());

        // Once the look and feel reports the id Windows, all three factory overloads return a
        // WindowsWizard. The owner is still passed through.
        UIManager.setLookAndFeel(new WindowsLookAndFeelStandIn());
        assertTrue(WizardFactory.getWizardForCurrentLookAndFeel() instanceof WindowsWizard);
        framed = WizardFactory.getWizardForCurrentLookAndFeel(frame);
        assertTrue(framed instanceof WindowsWizard);
        assertSame(frame, framed.getOwner());
        Wizard owned = WizardFactory.getWizardForCurrentLookAndFeel(dialog);
        assertTrue(owned instanceof WindowsWizard);
        assertSame(dialog, owned.getOwner());
    }

    // Assembling the pages
    @Test
    public void pagesBecomeCardsUnderTheirForwardNames() throws Exception {
        SimpleWizard wizard = new SimpleWizard();
        wizard.addPage("first", first);
        // The page now sits in a container. Its parent is kept so the test can count cards after
        // later adds and removes.
        Container pager = first.getParent();
        assertNotNull(pager);
        assertSame(first, wizard.getPage("first"));
        assertSame(wizard, first.getWizard());
        // findPageForward pairs a forward name with its page. An unknown name gives null rather
        // than an exception.
        PageForward forward = wizard.findPageForward("first");
        assertEquals("first", forward.getForwardName());
        assertSame(first, forward.getPage());
        assertNull(wizard.findPageForward("unknown"));

        // a null name, a null page or a page without a component is ignored
        wizard.addPage(null, second);
        wizard.addPage("empty", null);
        wizard.addPage("nothing", new Page("nothing") {
            public javax.swing.JComponent getPageComponent() {
                return null;
            }
        });
        assertNull(second.getParent());
        assertNull(wizard.getPage("empty"));
        assertNull(wizard.getPage("nothing"));
        assertEquals(1, pager.getComponentCount());

        // Removing a page takes it out of both the name lookup and the pager.
        wizard.removePage("first");
        assertNull(wizard.getPage("first"));
        assertNull(first.getParent());
        assertEquals(0, pager.getComponentCount());
    }

    // Starting the wizard
    @Test
    public void startShowsTheLoadedFirstPageWithTitleAndButtons() throws Exception {
        // The fresh wizard has no "first" page yet, so start builds it first. The seeded model
        // value is therefore loaded into the field.
        Wizard wizard = start(new SimpleWizard());
        assertSame(first, wizard.getSelectedPage());
        assertTrue(first.isVisible());
        assertFalse(second.isVisible());
        assertEquals("Ada", first.field.getText());
        // The SimpleWizard title is the wizard name, then " - ", then the selected page's title.
        assertEquals("Setup - First", wizard.getTitle());
        assertTrue(button(wizard, "Cancel").isEnabled());
        assertTrue(button(wizard, "Next").isEnabled());
        // Back and Finish are disabled because the first page has only a next action. Help is
        // hidden because the page has no help action and the help-button flag is off.
        assertFalse(button(wizard, "Back").isEnabled());
        assertFalse(button(wizard, "Finish").isEnabled());
        assertFalse(button(wizard, "Help").isVisible());
        assertTrue(log.events.contains("wizardStarted"));
    }

    // Next
    @Test
    public void nextStoresTheValidPageAndShowsTheNextOneLoaded() throws Exception {
        // Seeded before start, so the test can check that the second page loads from the model
        // when it is shown.
        model.put("second", "ada@example.org");
        Wizard wizard = start(new SimpleWizard());
        first.field.setText("Grace");
        // Next validates the first page, which has no errors. It then stores the field into the
        // model and runs ForwardAction("second").
        click(button(wizard, "Next"));
        assertEquals("Grace", model.get("first"));
        assertSame(second, wizard.getSelectedPage());
        assertTrue(second.isVisible());
        assertFalse(first.isVisible());
        assertEquals("ada@example.org", second.field.getText());
        assertEquals("Setup - Second", wizard.getTitle());
        assertTrue(button(wizard, "Back").isEnabled());
        assertTrue(button(wizard, "Finish").isEnabled());
        assertFalse(button(wizard, "Next").isEnabled());
    }

    // Next with invalid input, and ValidationException dropping blank messages
    @Test
    public void invalidInputShowsItsMessagesAndStoresNothing() throws Exception {
        Wizard wizard = start(new SimpleWizard());
        // Two of the entries are blank: one holds only spaces and one is null. The expected dialog
        // text has only the other two, each in its own HTML paragraph.
        first.errors.addAll(Arrays.asList("Name required", "  ", null, "Age invalid"));
        first.field.setText("Grace");
        click(button(wizard, "Next"));
        closeError("Invalid input", "<html><p>Name required</p><p>Age invalid</p></html>");
        // The seeded value is unchanged, so store did not run once validation failed.
        assertEquals("Ada", model.get("first"));
        assertSame(first, wizard.getSelectedPage());
        assertTrue(first.isVisible());
    }

    // Previous
    @Test
    public void previousGoesBackWithoutValidatingOrStoring() throws Exception {
        Wizard wizard = start(new SimpleWizard());
        click(button(wizard, "Next"));
        // The errors are set only after reaching the second page. If Back validated, they would
        // raise an error dialog.
        second.errors.add("Mail required");
        second.field.setText("typed");
        click(button(wizard, "Back"));
        assertNull(optionPane());
        assertSame(first, wizard.getSelectedPage());
        assertTrue(first.isVisible());
        assertEquals("Ada", first.field.getText());
        // The typed value was never stored, because Back skips store.
        assertFalse(model.containsKey("second"));
    }

    // Finish
    @Test
    public void finishStoresThePageAndFinishesTheWizard() throws Exception {
        Wizard wizard = start(new SimpleWizard());
        click(button(wizard, "Next"));
        second.field.setText("ada@example.org");
        click(button(wizard, "Finish"));
        // Finish ran exactly once. The model already holds the typed address, so the page was
        // stored before the action ran.
        assertEquals(1, finish.runs);
        assertEquals("ada@example.org", model.get("second"));
        assertFalse(wizard.isVisible());
        assertTrue(log.events.contains("wizardFinished"));
        assertFalse(log.events.contains("wizardCancelled"));
    }

    // Cancel
    @Test
    public void cancelButtonAndClosingTheWindowCancelAndResetTheModel() throws Exception {
        Wizard wizard = start(new SimpleWizard());
        // Cancel disposes the wizard rather than only hiding it. It also resets the model through
        // Model.reset, which clears the map.
        click(button(wizard, "Cancel"));
        assertFalse(wizard.isDisplayable());
        assertTrue(model.isEmpty());
        assertEquals(1, Collections.frequency(log.events, "wizardCancelled"));

        model.put("first", "Ada");
        // A new wizard over the same pages and model. start calls build again, which seeds the
        // model once more.
        final Wizard closed = start(new SimpleWizard());
        // Sends WINDOW_CLOSING on the event thread, as closing from the title bar would. The
        // expected outcome is the same as Cancel.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING));
            }
        });
        assertFalse(closed.isDisplayable());
        assertTrue(model.isEmpty());
        // The count is two, because both wizards report to the same shared log.
        assertEquals(2, Collections.frequency(log.events, "wizardCancelled"));
    }

    // Help, and the help-button flag
    @Test
    public void helpRunsWithoutValidatingAndItsButtonFollowsThePage() throws Exception {
        Step help = new Step();
        // Set before start, so the navigator shows Help on the first page.
        first.setHelpAction(help);
        Wizard wizard = start(new SimpleWizard());
        JButton helpButton = button(wizard, "Help");
        assertTrue(helpButton.isVisible());
        assertTrue(helpButton.isEnabled());
        // Errors are present while Help runs. No dialog appears afterwards, which shows that help
        // does not validate.
        first.errors.add("Name required");
        click(helpButton);
        assertEquals(1, help.runs);
        assertNull(optionPane());
        first.errors.clear();
        // Errors are cleared so Next passes. The second page has no help action, so Help hides.
        click(button(wizard, "Next"));
        assertFalse(helpButton.isVisible());

        SimpleWizard flagged = new SimpleWizard();
        ((AbstractWizardNavigator) flagged.getNavigator()).setHelpButtonVisible(true);
        start(flagged);
        click(button(flagged, "Next"));
        assertTrue(button(flagged, "Help").isVisible());
        assertFalse(button(flagged, "Help").isEnabled());
    }

    // Reporting errors
    @Test
    public void actionErrorsEndInAnErrorDialogAndUnlockTheWizard() throws Exception {
        Wizard wizard = build(new SimpleWizard());
        // With a null start action, start reports "Cannot perform a null action" in an error
        // dialog.
        wizard.setStartAction(null);
        startOnEventThread(wizard);
        closeError("Error", "Cannot perform a null action");
        // After an error the wizard must hide its glass pane and restore the default cursor, so it
        // is not left locked.
        assertUnlocked(wizard);

        wizard = build(new SimpleWizard());
        // A ForwardAction with no name fails with "cannot redirect to null page". The log is
        // cleared just before, to show that the failed action fires no events.
        first.setNextAction(new ForwardAction());
        start(wizard);
        log.events.clear();
        click(button(wizard, "Next"));
        closeError("Error", "cannot redirect to null page");
        assertUnlocked(wizard);
        assertSame(first, wizard.getSelectedPage());
        assertTrue(log.events.isEmpty());

        Step failing = new Step();
        // perform rethrows this exception. Its message becomes the dialog text.
        failing.error = new WizardException("disk full");
        first.setNextAction(failing);
        click(button(wizard, "Next"));
        closeError("Error", "disk full");
        assertUnlocked(wizard);
    }

    // Listeners
    @Test
    public void eachRegisteredListenerHearsEachEventOnce() throws Exception {
        final Wizard wizard = build(new SimpleWizard());
        Log removed = new Log();
        wizard.addWizardListener(log);
        wizard.addWizardListener(removed);
        wizard.removeWizardListener(removed);
        // A modal start, as a caller does by default; the dialog keeps pumping events while it shows
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    wizard.start();
                } catch (WizardException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        // the first flush is pumped before the start action that start queued, the second after it
        flush();
        flush();
        click(button(wizard, "Next"));
        click(button(wizard, "Finish"));
        assertFalse(wizard.isVisible());
        // The start action fires pageSelected and then actionPerformed. Finish fires
        // wizardFinished from inside its action, and actionPerformed follows afterwards. The
        // removed listener hears nothing.
        assertEquals(Arrays.asList("wizardStarted", "pageSelected", "actionPerformed", "pageSelected",
                "actionPerformed", "wizardFinished", "actionPerformed"), log.events);
        assertTrue(removed.events.isEmpty());

        wizard.removeAllWizardListeners();
        log.events.clear();
        // After removeAllWizardListeners, cancel fires nothing into the log.
        wizard.cancel();
        assertTrue(log.events.isEmpty());
    }

    // The Windows-style wizard
    @Test
    public void windowsWizardShowsThePageInItsHeader() throws Exception {
        Icon icon = UIManager.getIcon("OptionPane.informationIcon");
        // Icon and description are set before start, so the header can show them.
        first.setIcon(icon);
        first.setDescription("Who are you?");
        Wizard wizard = start(new WindowsWizard());
        // The Windows-style title stays the bare wizard name, with no page title added as
        // SimpleWizard does.
        assertEquals("Setup", wizard.getTitle());
        // The header is found as the NORTH component of the content pane's BorderLayout.
        Component header = ((BorderLayout) wizard.getContentPane().getLayout()).getLayoutComponent(BorderLayout.NORTH);
        assertTrue(header instanceof WindowsWizardHeader);
        assertNotNull(label((Container) header, "First"));
        assertNotNull(label((Container) header, "Who are you?"));
        assertTrue(label((Container) header, "Who are you?").isShowing());
        boolean iconShown = false;
        // Passes if any label in the header holds this very icon instance.
        for (Component c : ((Container) header).getComponents()) {
            iconShown |= c instanceof JLabel && ((JLabel) c).getIcon() == icon;
        }
        assertTrue(iconShown);
        // This navigator labels its buttons "< Back" and "Next >".
        assertFalse(button(wizard, "< Back").isEnabled());
        click(button(wizard, "Next >"));
        assertNotNull(label((Container) header, "Second"));
        assertEquals("Setup", wizard.getTitle());
    }

    // Messages, and getMessage's fallback
    @Test
    public void messagesComeFromTheBundle() throws Exception {
        assertEquals("Next", WizardFactory.getMessage("navigator.next"));
        // A key missing from the bundle yields "???" instead of an exception.
        assertEquals("???", WizardFactory.getMessage("no.such.key"));
        assertEquals("Cancel", new CancelAction().getTitle());
        assertEquals("Cancel the wizard", new CancelAction().getDescription());
    }

    // Replacing the navigator
    @Test
    public void aReplacedNavigatorTakesTheOldOnesPlaceAndFollowsThePage() throws Exception {
        SimpleWizard wizard = new SimpleWizard();
        // Kept so the test can check that the old component leaves the content pane.
        Component old = wizard.getNavigator().getNavigatorComponent();
        SimpleWizardNavigator navigator = new SimpleWizardNavigator();
        wizard.setNavigator(navigator);
        // The new navigator itself is the SOUTH component, so its navigator component is itself.
        assertSame(navigator, ((BorderLayout) wizard.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH));
        assertNull(old.getParent());
        start(wizard);
        click(button(wizard, "Next"));
        assertSame(second, wizard.getSelectedPage());
        assertTrue(button(wizard, "Back").isEnabled());
        assertFalse(button(wizard, "Next").isEnabled());
    }

    // A forward of null keeps the current page; the action still counts as performed
    @Test
    public void anActionWithoutForwardKeepsThePage() throws Exception {
        // Neither failing nor the finish step, so perform returns a null forward.
        Step stay = new Step();
        Wizard wizard = build(new SimpleWizard());
        first.setNextAction(stay);
        start(wizard);
        first.field.setText("Grace");
        click(button(wizard, "Next"));
        assertEquals(1, stay.runs);
        // The page was stored before the action ran, even though the page did not change.
        assertEquals("Grace", model.get("first"));
        assertSame(first, wizard.getSelectedPage());
        assertTrue(first.isVisible());
        // One actionPerformed comes from the start action and one from Next.
        assertEquals(2, Collections.frequency(log.events, "actionPerformed"));
    }

    // Helpers

    private Wizard build(Wizard wizard) throws Exception {
        // Seeds the model and wires both pages and the start action. Tests may call build, change
        // an action, and then call start. start skips build once "first" exists.
        model.put("first", "Ada");
        first.setTitle("First");
        first.setNextAction(new ForwardAction("second"));
        second.setTitle("Second");
        second.setPreviousAction(new ForwardAction("first"));
        second.setFinishAction(finish);
        wizard.setWizardName("Setup");
        wizard.setModel(model);
        wizard.setSize(400, 300);
        wizard.addPage("first", first);
        wizard.addPage("second", second);
        wizard.setStartAction(new ForwardAction("first"));
        return wizard;
    }

    private Wizard start(Wizard wizard) throws Exception {
        if (wizard.getPage("first") == null) {
            build(wizard);
        }
        // Added on every start. Tests that start two wizards therefore collect both wizards'
        // events in one list.
        wizard.addWizardListener(log);
        startOnEventThread(wizard);
        return wizard;
    }

    // Swing is used on the event thread; the start action runs once the dialog is shown
    private static void startOnEventThread(final Wizard wizard) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    // start(false) returns without waiting for the wizard to close. The listener
                    // test uses the modal start().
                    wizard.start(false);
                } catch (WizardException e) {
                    // Runnable.run cannot throw a checked exception. invokeAndWait hands this
                    // wrapper back to the test as an InvocationTargetException.
                    throw new IllegalStateException(e);
                }
            }
        });
        // Waits for the start action that start queued, so the first page is showing when this
        // returns.
        flush();
    }

    /**
     * An empty task through invokeAndWait returns only after every event queued before it has been
     * dispatched.
     */
    private static void flush() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
            }
        });
    }

    private static void click(final JButton button) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // doClick fires the button's listeners at once on the event thread. The flush
                // after it drains whatever those listeners queued.
                button.doClick();
            }
        });
        flush();
    }

    /**
     * Searches only the navigator component's direct children, by exact text. A missing button
     * fails the test.
     */
    private static JButton button(Wizard wizard, String text) {
        for (Component c : ((Container) wizard.getNavigator().getNavigatorComponent()).getComponents()) {
            if (c instanceof JButton && text.equals(((JButton) c).getText())) {
                return (JButton) c;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /**
     * Returns null rather than failing, so callers can assert either presence or absence.
     */
    private static JLabel label(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (c instanceof JLabel && text.equals(((JLabel) c).getText())) {
                return (JLabel) c;
            }
        }
        return null;
    }

    /**
     * Finds the first showing dialog whose first content component is a JOptionPane. Returns null
     * when there is none.
     */
    private static JOptionPane optionPane() {
        for (Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing()
                    && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                return (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
            }
        }
        return null;
    }

    private static void closeError(String title, String message) throws Exception {
        JOptionPane pane = null;
        // Polls because the dialog is shown from the event thread. It tries up to 100 times, 50 ms
        // apart, which is about five seconds.
        for (int i = 0; i < 100 && pane == null; i++) {
            pane = optionPane();
            Thread.sleep(50);
        }
        if (pane == null) {
            fail("no error dialog");
        }
        final JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(pane);
        assertEquals(title, dialog.getTitle());
        assertEquals(message, pane.getMessage());
        assertEquals(JOptionPane.ERROR_MESSAGE, pane.getMessageType());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Hiding the modal dialog ends its event loop, so the code that showed it can go
                // on. The flush then waits for that code.
                dialog.setVisible(false);
            }
        });
        flush();
    }

    /**
     * Checks that the wizard has hidden its glass pane and restored the default cursor.
     */
    private static void assertUnlocked(Wizard wizard) {
        assertFalse(wizard.getGlassPane().isVisible());
        assertEquals(Cursor.DEFAULT_CURSOR, wizard.getCursor().getType());
    }

    /** A caller's model: the values by page name. */
    static class Model extends HashMap<String, String> implements WizardModel {

        /**
         * Clearing here is why the cancel test expects an empty model.
         */
        public void reset() {
            clear();
        }
    }

    /** A caller's page with one field; validateInput fails with the messages in errors. */
    static class Page extends SimpleWizardPage {

        final JTextField field = new JTextField(10);

        /**
         * Tests change this list between clicks to make the next validation fail or pass.
         */
        final List<String> errors = new ArrayList<String>();

        private final String key;

        Page(String key) {
            this.key = key;
            add(field);
        }

        public void load(WizardModel model) {
            // An absent key gives a null value, which setText receives as it is.
            field.setText(((Model) model).get(key));
        }

        public void store(WizardModel model) {
            ((Model) model).put(key, field.getText());
        }

        public void validateInput() throws ValidationException {
            if (!errors.isEmpty()) {
                ValidationException ve = new ValidationException();
                for (String error : errors) {
                    // Each message, blank or null ones included, goes to the exception as is. The
                    // filtering seen in the invalid-input test happens there.
                    ve.addMessage(error);
                }
                throw ve;
            }
        }
    }

    /** A caller's action: counts its runs, fails with error if set, else finishes the wizard if it is the finish action. */
    class Step implements WizardAction {

        int runs;

        WizardException error;

        public String getDescription() {
            return null;
        }

        public String getTitle() {
            return null;
        }

        public PageForward perform(Wizard wizard, WizardModel model) throws WizardException {
            // Counted before the error check, so a failing run still counts.
            runs++;
            if (error != null) {
                throw error;
            }
            // Comparing with the enclosing test's finish field is why Step is an inner class and
            // not a static one.
            if (this == finish) {
                wizard.finish();
            }
            return null;
        }
    }

    /** Records the names of the events heard. */
    static class Log implements WizardListener {

        /**
         * Synchronized because events are added on the event thread and read on the test thread.
         */
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());

        public void wizardStarted(WizardEvent event) {
            events.add("wizardStarted");
        }

        public void wizardFinished(WizardEvent event) {
            events.add("wizardFinished");
        }

        public void wizardCancelled(WizardEvent event) {
            events.add("wizardCancelled");
        }

        public void pageSelected(WizardEvent event) {
            events.add("pageSelected");
        }

        public void actionPerformed(WizardEvent event) {
            events.add("actionPerformed");
        }
    }
}
