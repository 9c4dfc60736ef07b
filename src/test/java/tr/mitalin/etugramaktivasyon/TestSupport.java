package tr.mitalin.etugramaktivasyon;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.xml.ws.Endpoint;

import standin.LorleTiaStandIn;
import tr.mitalin.etugramaktivasyon.applet.EtugramAktivasyonApplet;
import tr.mitalin.etugramaktivasyon.model.DdsCertificate;
import tr.mitalin.etugramaktivasyon.panel.JPanelCertificateInfo;

/**
 * What the tests share: the service stand-in on the loopback port that surefire points the program
 * at, the records of the test card, the program's console log, and a hand on its dialogs.
 */
final class TestSupport {

	static final List<String> RECORDS;
	/** The test card's customer record: customer;tc;phone;serial;status;puk;letters. */
	static final String[] CUSTOMER;
	static final String TC, PUK;
	static final EtugramAktivasyonApplet APPLET = new EtugramAktivasyonApplet();
	private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
	private static Endpoint s_endpoint;
	static LorleTiaStandIn service;

	static {
		try {
			RECORDS = Files.readAllLines(Paths.get("stubs/standin/customers.txt"), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
		CUSTOMER = RECORDS.stream().filter(l -> l.startsWith("customer;")).findFirst().get().split(";", -1);
		TC = CUSTOMER[1];
		PUK = CUSTOMER[5];
		final PrintStream out = System.out;
		System.setOut(new PrintStream(new OutputStream() {
			@Override
			public void write(int b) {
				out.write(b);
				LOG.write(b);
			}
		}, true, StandardCharsets.UTF_8));
	}

	/** Publishes a fresh stand-in whose first line starting with prefix has field index set to value. */
	static synchronized LorleTiaStandIn startService(String prefix, int index, String value) {
		List<String> lines = new ArrayList<String>();
		boolean edited = prefix == null;
		for (String line : RECORDS) {
			if (!edited && line.startsWith(prefix + ";")) {
				String[] f = line.split(";", -1);
				f[index] = value;
				line = String.join(";", f);
				edited = true;
			}
			lines.add(line);
		}
		stopService();
		service = new LorleTiaStandIn(lines);
		s_endpoint = LorleTiaStandIn.publish(service, Integer.getInteger("lorletia.port"));
		return service;
	}

	static LorleTiaStandIn startService() {
		return startService(null, 0, null);
	}

	static synchronized void stopService() {
		if (s_endpoint != null)
			s_endpoint.stop();
		s_endpoint = null;
	}

	static int logMark() {
		return LOG.size();
	}

	static String logSince(int mark) {
		byte[] all = LOG.toByteArray();
		return new String(all, mark, all.length - mark, StandardCharsets.UTF_8);
	}

	/** The first certificate, as the certificate screen reads it from the card. */
	static DdsCertificate cardCertificate() throws Exception {
		return new JPanelCertificateInfo(APPLET).listCertificates.get(0);
	}

	/** Whether the card's user PIN is this one, asked of the card by pkcs11-tool. */
	static boolean cardAcceptsPin(String pin) throws Exception {
		return tool("--login", "--pin", pin, "--list-objects") == 0;
	}

	static int tool(String... args) throws Exception {
		List<String> cmd = new ArrayList<String>(List.of("pkcs11-tool", "--module", "/usr/lib/softhsm/libsofthsm2.so"));
		cmd.addAll(List.of(args));
		return new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
	}

	static Thread async(Runnable r) {
		Thread t = new Thread(r);
		t.start();
		return t;
	}

	static void ended(Thread t) throws InterruptedException {
		t.join(30000);
		if (t.isAlive())
			throw new AssertionError("the dialog is still open");
	}

	/**
	 * Waits for the dialog, then lets the events of its showing pass: a JOptionPane clears the
	 * answer when its shown event arrives.
	 */
	static JDialog waitDialog(Predicate<JDialog> which) throws Exception {
		for (int i = 0; i < 600; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && which.test((JDialog) w)) {
					Thread.sleep(300);
					SwingUtilities.invokeAndWait(() -> { });
					return (JDialog) w;
				}
			Thread.sleep(50);
		}
		throw new AssertionError("no such dialog");
	}

	static JDialog waitDialog(Class<?> panel) throws Exception {
		return waitDialog(d -> panel.isInstance(d.getContentPane()));
	}

	static <T extends Component> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(all((Container) child, type));
		}
		return found;
	}

	static void type(Container c, String... texts) throws Exception {
		List<JTextComponent> fields = all(c, JTextComponent.class);
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < texts.length; i++)
				fields.get(i).setText(texts[i]);
		});
	}

	static void click(Container c, String text) throws Exception {
		for (AbstractButton b : all(c, AbstractButton.class))
			if (text.equals(b.getText())) {
				SwingUtilities.invokeAndWait(b::doClick);
				return;
			}
		throw new AssertionError("no button " + text);
	}
}
