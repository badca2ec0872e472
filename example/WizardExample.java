import com.syvorio.jlwizard.Wizard;
import com.syvorio.jlwizard.WizardFactory;
import com.syvorio.jlwizard.WizardModel;
import com.syvorio.jlwizard.actions.ForwardAction;
import com.syvorio.jlwizard.actions.WizardAction;
import com.syvorio.jlwizard.event.WizardEvent;
import com.syvorio.jlwizard.event.WizardListener;
import com.syvorio.jlwizard.exceptions.ValidationException;
import com.syvorio.jlwizard.exceptions.WizardException;
import com.syvorio.jlwizard.navigation.PageForward;
import com.syvorio.jlwizard.simple.SimpleWizardPage;
import com.syvorio.jlwizard.windows.WindowsWizard;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * An example caller of the wizard library: a two page wizard that asks for a
 * name and an e-mail address and prints what it collected. Start it with the
 * argument <code>windows</code> for the Windows-style wizard.
 */
public class WizardExample {

	public static void main(String[] args) throws Exception {

		// the wizard for the current look and feel, or the Windows-style one
		final Wizard wizard = args.length > 0 && "windows".equals(args[0]) ? new WindowsWizard()
				: WizardFactory.getWizardForCurrentLookAndFeel();
		final ExampleModel model = new ExampleModel();
		wizard.setWizardName("Contact wizard");
		wizard.setSize(480, 320);
		wizard.setModel(model);

		// first page: the name, which may not be empty
		FieldPage namePage = new FieldPage("name", true);
		namePage.setTitle("Your name");
		namePage.setDescription("Type the name to store.");
		namePage.setIcon(UIManager.getIcon("OptionPane.informationIcon"));
		namePage.setNextAction(new ForwardAction("email"));
		namePage.setHelpAction(new HelpAction());

		// second page: the e-mail address
		FieldPage emailPage = new FieldPage("email", false);
		emailPage.setTitle("Your e-mail");
		emailPage.setDescription("Type an e-mail address, then press Finish.");
		emailPage.setPreviousAction(new ForwardAction("name"));
		emailPage.setFinishAction(new FinishAction());

		wizard.addPage("name", namePage);
		wizard.addPage("email", emailPage);
		wizard.setStartAction(new ForwardAction("name"));

		// print every event, and the model's values once the wizard finishes
		wizard.addWizardListener(new WizardListener() {

			public void wizardStarted(WizardEvent event) {
				System.out.println("wizardStarted");
			}

			public void wizardFinished(WizardEvent event) {
				System.out.println("wizardFinished: " + model.values);
			}

			public void wizardCancelled(WizardEvent event) {
				System.out.println("wizardCancelled: model reset to " + model.values);
			}

			public void pageSelected(WizardEvent event) {
				System.out.println("pageSelected: " + wizard.getSelectedPage().getTitle());
			}

			public void actionPerformed(WizardEvent event) {
				System.out.println("actionPerformed");
			}
		});

		// Swing runs on the event thread: the modal start returns once the wizard is closed
		SwingUtilities.invokeAndWait(new Runnable() {

			public void run() {
				try {
					wizard.start();
				} catch (WizardException e) {
					e.printStackTrace();
				}
			}
		});
	}
}

/**
 * The model of the example: the values typed, by field name.
 */
class ExampleModel implements WizardModel {

	final Map<String, String> values = new LinkedHashMap<String, String>();

	public void reset() {
		values.clear();
	}
}

/**
 * A page with one text field that is loaded from and stored to the model.
 */
class FieldPage extends SimpleWizardPage {

	private final JTextField field = new JTextField(20);

	private final String key;

	private final boolean required;

	FieldPage(String key, boolean required) {
		this.key = key;
		this.required = required;
		add(new JLabel(key + ":"));
		add(field);
	}

	public void load(WizardModel model) {
		field.setText(((ExampleModel) model).values.get(key));
	}

	public void store(WizardModel model) {
		((ExampleModel) model).values.put(key, field.getText());
	}

	public void validateInput() throws ValidationException {
		if (required && field.getText().trim().length() == 0) {
			ValidationException ve = new ValidationException();
			ve.addMessage("Please type a " + key + ".");
			throw ve;
		}
	}
}

/**
 * Finishes the wizard.
 */
class FinishAction implements WizardAction {

	public String getDescription() {
		return "Finish the wizard";
	}

	public String getTitle() {
		return "Finish";
	}

	public PageForward perform(Wizard wizard, WizardModel model) {
		wizard.finish();
		return null;
	}
}

/**
 * Shows a short help text and stays on the page.
 */
class HelpAction implements WizardAction {

	public String getDescription() {
		return "Show help";
	}

	public String getTitle() {
		return "Help";
	}

	public PageForward perform(Wizard wizard, WizardModel model) {
		JOptionPane.showMessageDialog(wizard, "Any name will do; it may not be empty.");
		return null;
	}
}
