package com.syvorio.jlwizard;

import com.syvorio.jlwizard.actions.WizardAction;
import com.syvorio.jlwizard.exceptions.ValidationException;

import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Interface for all wizard pages
 * <p>
 * A wizard that is composed of multiple wizard page instances, each wizard page instance defining a general step in the
 * process of completing the wizards operation.
 * <p>
 * For example consider a wizard that is needed to create new user accounts, the first page might take the users
 * details, a second page might ask a series of questions about permissions, and the last page might be a final
 * confirmation dialog prior to creating the user account.
 * <h3>Implementation</h3>
 * Implementing a wizard should be straight forward since there are classes that provide abstract implementations of
 * {@link WizardPage}. Otherwise, you have to implement all the methods in {@link WizardPage}.
 * <p>
 * <h3>Example</h3><br>
 * 
 * <pre>
 * ...
 * class UserAccountPage extends AbstractWizardPage
 * {
 *     public void load(WizardModel model){
 *          if (model == null){
 *              return;
 *          } else if (model instanceof UserAccountModel){
 *        &nbsp;    UserAccountModel uaModel = (UserAccountModel) model;
 *        &nbsp;    getUserUIField().setValue(uaModel.getUser());
 *        &nbsp;    getFirstNameUIField().setValue(uaModel.getFirstName());
 *              &nbsp;...
 *        &nbsp;    passwordUIField().setValue(uaModel.getPassword());
 *          }
 *     }
 *     &nbsp;...
 *     public void store(WizardModel model){
 *          if (model == null){
 *              return;
 *          } else if (model instanceof UserAccountModel){
 *        &nbsp;    UserAccountModel uaModel = (UserAccountModel) model;
 *        &nbsp;    uaModel.setUser(getUserUIField().getValue());
 *        &nbsp;    uaModel.setFirstName(getFirstNameUIField().getValue());
 *              &nbsp;...
 *        &nbsp;    uaModel.setPassword(getPasswordUIField().getValue());
 *          }
 *     }
 *     &nbsp;...
 *     public void validateInput() throws ValidationException{
 *        &nbsp;getUserUIField().validate();
 *        &nbsp;getFirstNameUIField().validate();
 *              &nbsp;...
 *        &nbsp;passwordUIField().validate();
 *     }
 * } 
 * ...
 * </pre>
 * 
 * @see AbstractWizardPage
 * @see Wizard
 */
public interface WizardPage {

    /**
     * @return The description for this wizard page
     * @see Wizard#getDescription()
     */
    String getDescription();

    /**
     * Used by the {@link Wizard} to retrieve the finish action for this wizard page. The implementation is provided by
     * the service provider, but the actions themselves are defined by your implementation class.
     * <p>
     * <b>Note:</b><br>
     * The finish action id should be {@link Constants#FINISH}.
     * 
     * @return The finish action for this wizard page
     * @see WizardFactory
     */
    WizardAction getFinishAction();

    /**
     * Used by the {@link Wizard} to retrieve the help action for this wizard page. The implementation is provided by the
     * service provider, but the actions themselves are defined by your implementation class.
     * <p>
     * <b>Note:</b><br>
     * The help action id should be {@link Constants#HELP}.
     * 
     * @return The help action for this wizard page
     * @see WizardFactory
     */
    WizardAction getHelpAction();

    /**
     * @return The icon to display for this page
     */
    Icon getIcon();

    /**
     * Used by the {@link Wizard} to retrieve the next action for this wizard page. The implementation is provided by the
     * service provider, but the actions themselves are defined by your implementation class.
     * <p>
     * <b>Note:</b><br>
     * The next action id should be {@link Constants#NEXT}.
     * 
     * @return The next action for this wizard page
     * @see WizardFactory
     */
    WizardAction getNextAction();

    /**
     * @return The component representing this wizard page.
     */
    JComponent getPageComponent();

    /**
     * Used by the {@link Wizard} to retrieve the previous action for this wizard page. The implementation is provided by
     * the service provider, but the actions themselves are defined by your implementation class.
     * <p>
     * <b>Note:</b><br>
     * The previous action id should be {@link Constants#PREVIOUS}.
     * 
     * @return The previous action for this wizard page
     * @see WizardFactory
     */
    WizardAction getPreviousAction();

    /**
     * @return The title of this page
     */
    String getTitle();

    /**
     * @return The wizard that this page belongs to
     * @see Wizard#perform(WizardAction, boolean)
     */
    Wizard getWizard();

    /**
     * Load the data for this page from the supplied {@link WizardModel}
     * 
     * @param model The model to use to load the data
     * @see WizardModel
     */
    void load(WizardModel model);

    /**
     * Set the wizard that this page is assigned to. This method is called automatically by a wizard when a page is
     * added.
     * 
     * @param wiz The wizard that this page belongs to
     * @see Wizard#addPage(String, WizardPage)
     */
    void setWizard(Wizard wiz);

    /**
     * Store the data from this page into the supplied {@link WizardModel}
     * 
     * @param model The model to store into
     * @see WizardModel
     */
    void store(WizardModel model);

    /**
     * Validate the user input on this page.
     * <p>
     * An example may be that a page contains some user information fields e.g: firstName, middleName and surname, an
     * example implementation would be:
     * 
     * <pre>
     * &nbsp;if (getFirstName() == null || getFirstName().length() == 0) {
     * &nbsp;    throw new ValidationException(&quot;firstName must be supplied&quot;);
     * &nbsp;}
     * &nbsp;if (getSurname() == null || getSurname().length() == 0) {
     * &nbsp;    throw new ValidationException(&quot;surname must be supplied&quot;);
     * &nbsp;}
     * </pre>
     * 
     * @throws ValidationException if there is a problem with the validation of the wizard page.
     * @see Wizard#perform(WizardAction, boolean)
     */
    void validateInput() throws ValidationException;

}
