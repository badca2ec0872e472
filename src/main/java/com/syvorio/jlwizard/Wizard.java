package com.syvorio.jlwizard;

import com.syvorio.jlwizard.actions.WizardAction;
import com.syvorio.jlwizard.event.WizardEvent;
import com.syvorio.jlwizard.event.WizardListener;
import com.syvorio.jlwizard.exceptions.ForwardException;
import com.syvorio.jlwizard.exceptions.ValidationException;
import com.syvorio.jlwizard.exceptions.WizardException;
import com.syvorio.jlwizard.navigation.PageForward;
import com.syvorio.jlwizard.navigation.WizardNavigator;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * A class to represent a wizard.
 * <p>
 * You should extend this class for any wizards that you wish to implement. Implementations for other service provider
 * interfaces are found in {@link SimpleWizard} and {@link WindowsWizard}.
 * 
 * @see WizardFactory
 * @see SimpleWizard
 * @see WindowsWizard
 * @see WizardPage
 */

public abstract class Wizard extends JDialog {

    private static final Logger logger = Logger.getLogger(Wizard.class);

    // Attributes

    private ArrayList listeners = null;

    /**
     * Maps forward names to pages. It is created on the first addPage call, so getPage and
     * removePage must cope with it being null.
     */
    private HashMap pages = null;

    private String description = null;

    private String wizardName = null;

    private WizardAction cancelAction = null;

    private WizardAction startAction = null;

    /**
     * Created in initComponents, which every constructor calls. lock and unlock use it without a
     * null check.
     */
    private WizardGlassPane glassPane = null;

    /**
     * No default model. cancel() calls reset on it without a check, and closing the window calls
     * cancel(), so a model must be set before the wizard can be cancelled or closed.
     */
    private WizardModel model = null;

    /**
     * Optional. When set, refresh is called on it after every action that completes without a
     * WizardException.
     */
    private WizardNavigator navigator = null;

    /**
     * Changed only by selectPage. It keeps the last page even if that page is later removed.
     */
    private WizardPage selectedPage = null;

    /**
     * Constructs a non-modal wizard with no owner.
     * 
     * @throws HeadlessException if GraphicsEnvironment.isHeadless() returns true
     */
    public Wizard() throws HeadlessException {
        super();
        if (logger.isDebugEnabled()) logger.debug("Wizard() - Creating new wizard");
        initComponents();
    }

    /**
     * Constructs a wizard with the specified Dialog as its owner.
     * 
     * @param owner The owner of this wizard, can be null
     * @throws HeadlessException if GraphicsEnvironment.isHeadless() returns true
     */
    public Wizard(Dialog owner) throws HeadlessException {
        super(owner);
        if (logger.isDebugEnabled()) logger.debug("Wizard(parent = " + owner + ") - Creating new wizard");
        initComponents();
    }

    /**
     * Constructs a wizard with the specified Frame as its owner.
     * 
     * @param owner The owner of this wizard, can be null
     * @throws HeadlessException if GraphicsEnvironment.isHeadless() returns true
     */
    public Wizard(Frame owner) throws HeadlessException {
        super(owner);
        if (logger.isDebugEnabled()) logger.debug("Wizard(Frame parent = " + owner + ") - Creating new wizard");
        initComponents();
    }

    /**
     * Set the cancel {@link WizardAction} of this wizard.
     * 
     * @param cancelAction The cancel {@link WizardAction} of this wizard.
     */
    public void setCancelAction(WizardAction cancelAction) {
        if (logger.isDebugEnabled()) logger.debug("setCancelAction(WizardAction cancelAction = " + cancelAction + ")");
        this.cancelAction = cancelAction;
    }

    /**
     * @return The cancel {@link WizardAction} of this wizard.
     */
    public WizardAction getCancelAction() {
        return cancelAction;
    }

    /**
     * Set the description for the wizard.
     * 
     * @param description The description
     */
    public void setDescription(String description) {
        if (logger.isDebugEnabled()) logger.debug("setDescription(String description = " + description + ")");
        this.description = description;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Set the {@link WizardModel} instance that this wizard will be using.
     * 
     * @param model The {@link WizardModel} instance that this wizard will be using
     */
    public void setModel(WizardModel model) {
        if (logger.isDebugEnabled()) logger.debug("setModel(WizardModel model = " + model + ")");
        this.model = model;
    }

    /**
     * @return The {@link WizardModel} instance that this wizard will be using
     */
    public WizardModel getModel() {
        return model;
    }

    /**
     * Set the navigator to use for this wizard. The navigator can be null.
     * 
     * @param navigator The navigator instance to use this wizard
     */
    public void setNavigator(WizardNavigator navigator) {
        if (logger.isDebugEnabled()) logger.debug("setNavigator(WizardNavigator navigator = " + navigator + ")");
        this.navigator = navigator;
        // Gives the navigator a back-reference to this wizard. Passing null does not touch the old
        // navigator's reference.
        if (this.navigator != null) {
            this.navigator.setWizard(this);
        }
    }

    /**
     * @return The {@link WizardNavigator} instance that will be used with this wizard
     */
    public WizardNavigator getNavigator() {
        return navigator;
    }

    /**
     * Retrieve a wizard page.
     * 
     * @param forwardName The name of the page to retrieve
     * @return The wizard page or null if there is no page associated with the supplied name.
     */
    public WizardPage getPage(String forwardName) {
        if (pages == null) {
            return null;
        }
        return (WizardPage) pages.get(forwardName);
    }

    /**
     * @return The {@link WizardPage} current pointed at by this wizard
     */
    public WizardPage getSelectedPage() {
        return selectedPage;
    }

    /**
     * Set the {@link WizardAction} that is performed when the wizard is started.
     * 
     * @param startAction The {@link WizardAction} that is performed when the wizard is started.
     */
    public void setStartAction(WizardAction startAction) {
        if (logger.isDebugEnabled()) logger.debug("setStartAction(WizardAction startAction = " + startAction + ")");
        this.startAction = startAction;
    }

    /**
     * @return The {@link WizardAction} that is performed when the wizard is started.
     */
    public WizardAction getStartAction() {
        return startAction;
    }

    /**
     * Sets the name of the wizard.
     * 
     * @param wizardName The name of the wizard.
     */
    public void setWizardName(String wizardName) {
        if (logger.isDebugEnabled()) logger.debug("setWizardName(String wizardName = " + wizardName + ")");
        this.wizardName = wizardName;
    }

    /**
     * @return The wizard name
     */
    public String getWizardName() {
        return wizardName;
    }

    /**
     * Add a page to this wizard.
     * 
     * @param forwardName The name to assign to the page. This name will be used by {@link WizardAction} implementations
     *            when forwarding to a page.
     * @param page The page to add to this wizard
     * @throws WizardException if forwardName is null
     */
    public void addPage(String forwardName, WizardPage page) throws WizardException {
        if (logger.isDebugEnabled()) logger.debug("addPage(String forwardName = " + forwardName + ", WizardPage page = " + page + ")");
        // A null name is rejected, but a null page is silently ignored. Adding under an existing
        // name replaces the old page, which keeps its own wizard reference.
        if (forwardName == null) {
            throw new WizardException("forwardName should not be null");
        } else if (page == null) {
            return;
        }
        if (pages == null) {
            pages = new HashMap();
        }
        pages.put(forwardName, page);
        // Links the page back to this wizard so its actions can reach the wizard through
        // getWizard.
        page.setWizard(this);
    }

    /**
     * Cancel the wizard. This method performs the following actions:
     * <ul>
     * <li>remove the wizard from the screen
     * <li>reset the model
     * <li>call {@link Wizard#fireWizardCancelled()}
     * </ul>
     */
    public void cancel() {
        if (logger.isDebugEnabled()) logger.debug("cancel() - Cancel the wizard");
        // Order matters: the dialog is hidden and disposed, then the model is reset, so cancelled
        // listeners always see a reset model.
        setVisible(false);
        dispose();
        model.reset();
        fireWizardCancelled();
    }

    /**
     * Finds a page with the provided name. This method is provided for custom {@link WizardAction} instances..
     * 
     * @param name The name of the page to find
     * @return The page wrapped up in a {@link PageForward} instance or null if no page was found with the supplied
     *         name.
     */
    public PageForward findPageForward(String name) {
        WizardPage page = getPage(name);
        // An unknown name, or no pages added yet, gives null rather than an exception.
        if (page == null) {
            return null;
        }
        return new PageForward(name, page);
    }

    /**
     * Perform a wizard action. Displaying the wizard page returned by {@link WizardAction#perform(Wizard, WizardModel)}
     * <p>
     * The action is run later on the event dispatch thread via SwingUtilities.invokeLater.
     * 
     * @param action The action to perform
     * @param doDataHandling true if this method should call the selected page to validate the page input and store the
     *            user data, false if not
     */
    public final void perform(WizardAction action, boolean doDataHandling) {
        if (logger.isDebugEnabled()) logger.debug("perform(WizardAction action = " + action + ")");
        // ActionThread is used only as a Runnable here and is never started as a thread.
        // invokeLater returns at once, so this method does not wait for the action.
        // WizardException failures go to handleError, not to the caller.
        SwingUtilities.invokeLater(new ActionThread(action, doDataHandling));
    }

    /**
     * Add a {@link WizardListener} to this wizard
     * 
     * @param listener The WizardListener to add
     */
    public void addWizardListener(WizardListener listener) {
        if (logger.isDebugEnabled()) logger.debug("addWizardListener(listener = " + listener + ")");
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList();
        }
        // A listener that is already registered is not added again, so each event reaches it once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Finish the wizard. This method performs the following actions:
     * <ul>
     * <li>hide the wizard
     * <li>call {@link Wizard#fireWizardFinished()}
     * </ul>
     */
    public void finish() {
        if (logger.isDebugEnabled()) logger.debug("finish() - Finish the wizard");
        setVisible(false);
        dispose();
        fireWizardFinished();
    }

    /**
     * Remove all listeners from this wizard.
     */
    public void removeAllWizardListeners() {
        if (logger.isDebugEnabled()) logger.debug("removeAllWizardListeners()");
        if (listeners == null) {
            return;
        }
        listeners.clear();
    }

    /**
     * Remove the page with the provided name from this wizard.
     * 
     * @param forwardName The name of the page to remove
     */
    public void removePage(String forwardName) {
        if (logger.isDebugEnabled()) logger.debug("removePage(String forwardName = " + forwardName + ")");
        // A null name, or no pages yet, is a no-op. The selected page stays selected even if it is
        // the one removed.
        if (pages == null || forwardName == null) {
            return;
        }
        pages.remove(forwardName);
    }

    /**
     * Remove a WizardListener from the wizard.
     * 
     * @param listener The listener to remove
     */
    public void removeWizardListener(WizardListener listener) {
        if (logger.isDebugEnabled()) logger.debug("removeWizardListener(WizardListener listener = " + listener + ")");
        if (listener == null || listeners == null || listeners.isEmpty()) {
            return;
        }
        listeners.remove(listener);
    }

    /**
     * Show the wizard, this method calls: <code>start(true)</code>.
     * 
     * @throws WizardException if a problem occurs creating the wizard
     * @see Wizard#start(boolean)
     */
    public void start() throws WizardException {
        start(true);
    }

    /**
     * Show the wizard.
     * 
     * @param modal true if the show the wizard as a modal dialog, false otherwise
     * @throws WizardException if a wizard problem occurs
     */
    public void start(boolean modal) throws WizardException {
        if (logger.isDebugEnabled()) logger.debug("start(boolean modal = " + modal + ") - Starting wizard");
        fireWizardStarted();
        // The start action is only queued here. It runs on the event dispatch thread once events
        // are pumped, which for a modal dialog happens inside setVisible. A null start action ends
        // in handleError, not in an exception here.
        perform(getStartAction(), false);
        // Modality must be set before the dialog is shown to take effect. With modal true,
        // setVisible blocks until the dialog is hidden.
        setModal(modal);
        setVisible(true);
    }

    /**
     * Handle a wizard error. This method is intended to be overridden by the service provider implementation.
     * 
     * @param we The error, usually it will be a {@link ForwardException} or {@link ValidationException}.
     */
    protected abstract void handleError(WizardException we);

    /**
     * Show a wizard page. This method is intended to be overridden by the service provider implementation.
     * 
     * @param forward The details of the page to show.
     * @throws ForwardException if there is a problem showing the selected page.
     */
    protected abstract void showPage(PageForward forward) throws ForwardException;

    /**
     * Fire {@link WizardListener#actionPerformed(WizardEvent)} to all registered listeners.
     */
    private void fireActionPerformed() {
        if (logger.isDebugEnabled()) logger.debug("fireActionPerformed() - Notify listeners that a WizardAction has been executed");
        // Listeners are called in registration order over the live list. A callback that adds or
        // removes a listener makes the ArrayList iterator fail with
        // ConcurrentModificationException. The other fire methods follow the same pattern.
        if (listeners == null) {
            return;
        }
        WizardEvent event = new WizardEvent(this);
        Iterator lit = listeners.iterator();
        while (lit.hasNext()) {
            WizardListener listener = (WizardListener) lit.next();
            listener.actionPerformed(event);
        }
    }

    /**
     * Fire {@link WizardListener#pageSelected(WizardEvent)} to all registered listeners.
     */
    private void firePageSelected() {
        if (logger.isDebugEnabled()) logger.debug("firePageSelected() - Notify the listeners that a page was selected");
        if (listeners == null) {
            return;
        }
        WizardEvent event = new WizardEvent(this);
        Iterator lit = listeners.iterator();
        while (lit.hasNext()) {
            WizardListener listener = (WizardListener) lit.next();
            listener.pageSelected(event);
        }
    }

    /**
     * Fire {@link WizardListener#wizardCancelled(WizardEvent)} to all registered listeners.
     */
    private void fireWizardCancelled() {
        if (logger.isDebugEnabled()) logger.debug("fireWizardCancelled() - Notify listeners that the wizard was cancelled");
        if (listeners == null) {
            return;
        }
        WizardEvent event = new WizardEvent(this);
        Iterator lit = listeners.iterator();
        while (lit.hasNext()) {
            WizardListener listener = (WizardListener) lit.next();
            listener.wizardCancelled(event);
        }
    }

    /**
     * Fire {@link WizardListener#wizardFinished(WizardEvent)} to all registered listeners.
     */
    private void fireWizardFinished() {
        if (logger.isDebugEnabled()) logger.debug("fireWizardFinished() - Notify listeners that the wizard was finished");
        if (listeners == null) {
            return;
        }
        WizardEvent event = new WizardEvent(this);
        Iterator lit = listeners.iterator();
        while (lit.hasNext()) {
            WizardListener listener = (WizardListener) lit.next();
            listener.wizardFinished(event);
        }
    }

    /**
     * Fire {@link WizardListener#wizardStarted(WizardEvent)} to all registered listeners.
     */
    private void fireWizardStarted() {
        if (logger.isDebugEnabled()) logger.debug("fireWizardStarted() - Notify listeners that the wizard was started");
        if (listeners == null) {
            return;
        }
        WizardEvent event = new WizardEvent(this);
        Iterator lit = listeners.iterator();
        while (lit.hasNext()) {
            WizardListener listener = (WizardListener) lit.next();
            listener.wizardStarted(event);
        }
    }

    /**
     * Initalize this wizard.
     */
    private void initComponents() {
        if (logger.isDebugEnabled()) logger.debug("initComponents() - Initialize wizard");
        glassPane = new WizardGlassPane();
        getRootPane().setGlassPane(glassPane);
        // Closing the window from its frame runs the full cancel sequence, including the model
        // reset and the cancelled event.
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                cancel();
            }
        });
    }

    /**
     * Load the selected page, passing in the wizard model.
     * 
     * @see WizardPage#load(WizardModel)
     */
    private void loadSelectedPage() {
        if (logger.isDebugEnabled()) logger.debug("loadSelectedPage()");
        // With no page selected yet, load is skipped rather than failing; store and validate below
        // do the same.
        if (getSelectedPage() == null) {
            return;
        }
        getSelectedPage().load(getModel());
    }

    /**
     * Lock the wizard, the implementation changes the cursor and displays a glasspane to prevent events.
     */
    private void lock() {
        if (logger.isDebugEnabled()) logger.debug("lock() - Locking wizard");
        // The glass pane covers the content while an action runs; unlock reverses both changes.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        glassPane.setVisible(true);
    }

    /**
     * Select a page and fire the pageSelected event to all listeners.
     * 
     * @param forward The page forward instance to select a page from
     * @throws ForwardException if there was a problem selecting a page
     */
    private void selectPage(PageForward forward) throws ForwardException {
        if (logger.isDebugEnabled()) logger.debug("selectPage(PageForward forward = " + forward + ")");
        if (forward == null) {
            return;
        }
        // The new page is recorded and listeners are notified before its data is loaded.
        // pageSelected listeners therefore see a page that has not yet been loaded from the model.
        selectedPage = forward.getPage();
        firePageSelected();
    }

    /**
     * Store the selected page, passing in the wizard model.
     * 
     * @see WizardPage#store(WizardModel)
     */
    private void storeSelectedPage() {
        if (logger.isDebugEnabled()) logger.debug("storeSelectedPage()");
        if (getSelectedPage() == null) {
            return;
        }
        getSelectedPage().store(getModel());
    }

    /**
     * Unlock the wizard, the implementation returns the cursor to normal and remove the glass pane.
     */
    private void unlock() {
        if (logger.isDebugEnabled()) logger.debug("unlock() - Unlocking wizard");
        setCursor(Cursor.getDefaultCursor());
        glassPane.setVisible(false);
    }

    /**
     * Validate the input of the selected page.
     * 
     * @see WizardPage#validateInput()
     * @throws ValidationException if there was a problem validating the input of the page.
     */
    private void validateSelectedPage() throws ValidationException {
        if (logger.isDebugEnabled()) logger.debug("validateSelectedPage()");
        if (getSelectedPage() == null) {
            return;
        }
        getSelectedPage().validateInput();
    }

    /**
     * Wizard glass pane used to prevent events during a wizard operation.
     */
    private class WizardGlassPane extends JPanel implements MouseListener, KeyListener {

        private final Logger logger = Logger.getLogger(WizardGlassPane.class);

        WizardGlassPane() {
            if (logger.isDebugEnabled()) logger.debug("WizardGlassPane() - Creating new Wizard Glasspane");
            // Transparent so the locked page stays visible. With mouse listeners registered, the
            // visible pane receives mouse events in place of the components below it. The handlers
            // only log, so clicks have no effect.
            setOpaque(false);
            addMouseListener(this);
            addKeyListener(this);
        }

        public void keyPressed(KeyEvent e) {
            if (logger.isDebugEnabled()) logger.debug("keyPressed() - Wizard is locked");
        }

        public void keyReleased(KeyEvent e) {
            if (logger.isDebugEnabled()) logger.debug("keyReleased() - Wizard is locked");
        }

        public void keyTyped(KeyEvent e) {
            if (logger.isDebugEnabled()) logger.debug("keyTyped() - Wizard is locked");
        }

        public void mouseClicked(MouseEvent e) {
            if (logger.isDebugEnabled()) logger.debug("mouseClicked() - Wizard is locked");
        }

        public void mouseEntered(MouseEvent e) {
            if (logger.isDebugEnabled()) logger.debug("mouseEntered() - Wizard is locked");
        }

        public void mouseExited(MouseEvent e) {
            if (logger.isDebugEnabled()) logger.debug("mouseExited() - Wizard is locked");
        }

        public void mousePressed(MouseEvent e) {
            if (logger.isDebugEnabled()) logger.debug("mousePressed() - Wizard is locked");
        }

        public void mouseReleased(MouseEvent e) {
            if (logger.isDebugEnabled()) logger.debug("mouseReleased() - Wizard is locked");
        }
    }

    /**
     * Runnable for actions that are performed by a wizard. It is passed to SwingUtilities.invokeLater and so runs on
     * the event dispatch thread.
     */
    private class ActionThread extends Thread {

        private final Logger logger = Logger.getLogger(ActionThread.class);

        private final WizardAction action;

        private final boolean doDataHandling;

        ActionThread(WizardAction action, boolean doDataHandling) {
            this.action = action;
            this.doDataHandling = doDataHandling;
        }

        public void run() {
            if (logger.isDebugEnabled()) logger.debug("run() - Starting ActionThread");
            // Steps: reject a null action, lock, validate then store the current page, run the
            // action, switch to and load the page it returns, refresh the navigator, notify
            // listeners. Validation comes before store, so input that fails validation is never
            // written to the model.
            try {
                // Check that the action exists
                if (action == null) {
                    // Thrown before lock(). The finally block still calls unlock(), which only
                    // restores the default cursor and hides the glass pane.
                    throw new WizardException("Cannot perform a null action");
                }
                lock();
                if (doDataHandling) {
                    // Validate the selected page
                    validateSelectedPage();
                    // Store current page
                    storeSelectedPage();
                }
                // Perform the action and select the resulting page
                PageForward forward = action.perform(Wizard.this, getModel());
                // A null forward keeps the current page; the navigator refresh and the
                // actionPerformed event still happen.
                if (forward != null) {
                    // Select the new page
                    selectPage(forward);
                    // Load the new page
                    loadSelectedPage();
                    // Show the new page
                    showPage(forward);
                }
                if (getNavigator() != null) {
                    getNavigator().refresh();
                }
                fireActionPerformed();
            } catch (WizardException we) {
                // ValidationException and ForwardException arrive here as WizardExceptions. A
                // failure at any step skips the rest, including the navigator refresh and
                // actionPerformed. Runtime exceptions are not caught and leave run after the
                // unlock.
                handleError(we);
            } finally {
                // Runs on success and on any exception, so a failed action does not leave the
                // wizard locked.
                unlock();
            }
            if (logger.isDebugEnabled()) logger.debug("run() - Finishing ActionThread");
        }
    }
}
