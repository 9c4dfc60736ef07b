/*
 * Drives each activation step on the software card, against a service published fresh before every
 * test. A test builds a panel and shows its dialog on a background thread. It then types into the
 * fields and clicks the buttons through TestSupport, and checks the panel's result fields, the
 * card's PIN and the service's log records. The dialog thread is started before waitDialog looks
 * for the dialog. The ended call then fails the test if the dialog has not closed within 30
 * seconds.
 */
package tr.mitalin.etugramaktivasyon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tr.mitalin.etugramaktivasyon.TestSupport.*;

import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.LorleTiaStandIn;
import tr.mitalin.etugramaktivasyon.applet.EtugramAktivasyonApplet;
import tr.mitalin.etugramaktivasyon.model.DdsCertificate;
import tr.mitalin.etugramaktivasyon.panel.JPanelCertificateInfo;
import tr.mitalin.etugramaktivasyon.panel.JPanelControl;
import tr.mitalin.etugramaktivasyon.panel.JPanelInfo;
import tr.mitalin.etugramaktivasyon.panel.JPanelSecurity;
import tr.mitalin.etugramaktivasyon.panel.JPanelSmartCard;
import tr.mitalin.etugramaktivasyon.pkcs11.InitilizePkcs11;
import tr.mitalin.etugramaktivasyon.pkcs11.SmartCard;
import tr.mitalin.etugramaktivasyon.pkcs11.TokenData;

/**
 * One test a job, on the test card and the service stand-in, through the program's own classes.
 */
class JobsTest {

	/**
	 * Each test gets its own newly published instance, whose sentCode and logRecords the
	 * assertions read.
	 */
	private LorleTiaStandIn service;

	@BeforeEach
	void freshService() {
		service = startService();
	}

	@Test
	void tokenDetectionFindsTheNonRepudiationCertificate() throws Exception {
		InitilizePkcs11 pkcs11 = new InitilizePkcs11(0);
		Vector tokens = pkcs11.findTokens();
		// The card holds exactly one token, with one certificate under ID "01".
		assertEquals(1, tokens.size());
		TokenData token = (TokenData) tokens.get(0);
		assertEquals(1, token.getNumCerts());
		// The subject DN carries the customer record's tc field as SERIALNUMBER, which ties the
		// card to the service's records.
		assertTrue(token.getCert("01").getSubjectDN().getName().contains("SERIALNUMBER=" + TC));
		assertNotNull(pkcs11.signerCert);
		assertFalse(pkcs11.hasProtectedAuthPath(token));
		pkcs11.reset();
	}

	@Test
	void certificateScreenShowsTheCardAndSendsTheCode() throws Exception {
		// Labels are gathered recursively by all(), so nested panels count too.
		JPanelCertificateInfo panel = new JPanelCertificateInfo(APPLET);
		DdsCertificate cert = panel.listCertificates.get(0);
		List<String> labels = all(panel, JLabel.class).stream().map(JLabel::getText).collect(Collectors.toList());
		assertTrue(labels.containsAll(List.of(TC, "Ali Veli", "Test Bilişim A.Ş.",
				cert.getCert().getNotAfter().toLocaleString())), labels.toString());
		// show runs on its own thread and ended waits for it, so the test thread stays free to
		// find and click the dialog.
		Thread shown = async(() -> panel.show(650, 390));
		click(waitDialog(JPanelCertificateInfo.class), "Aktivasyon İşlemine Başla");
		ended(shown);
		assertTrue(panel.isApproved);
		// The phone number is expected in masked form, with only its first three and last four
		// digits kept.
		assertEquals("053****4567", panel.cepTel);
		assertNotNull(service.sentCode(TC));
		// InsertLog joins uretimId, tcKimlikNo, successText and the rest with "|", so TC followed
		// by "|" checks the start of the success text.
		assertTrue(service.logRecords().get(0).contains(TC + "|Yeni Şifre Belirlemek İçin Kişi"));
	}

	@Test
	void securityCodeScreenGivesThePuk() throws Exception {
		DdsCertificate cert = cardCertificate();
		// A validation request is made first, so that a code exists for the control screen to
		// check.
		service.requestValidation(TC, CUSTOMER[6]);
		JPanelControl panel = new JPanelControl(APPLET, cert, "053****4567");
		Thread shown = async(() -> panel.show(688, 235));
		JDialog dialog = waitDialog(JPanelControl.class);
		// type fills text components in the order all() finds them, here just the code field.
		type(dialog, service.sentCode(TC));
		click(dialog, "Devam Et");
		ended(shown);
		assertTrue(panel.isApproved);
		assertEquals(PUK, panel.pukValue);
		// The state is the last field of a log record, so endsWith checks it.
		assertTrue(service.logRecords().get(0).endsWith("|Başarılı"));
	}

	@Test
	void newPinScreenSetsTheCardPin() throws Exception {
		JPanelSmartCard panel = new JPanelSmartCard(APPLET, PUK, cardCertificate());
		Thread shown = async(() -> panel.show(665, 384));
		JDialog dialog = waitDialog(JPanelSmartCard.class);
		// Both PIN fields get the same value, so the panel's match check passes.
		type(dialog, "2580", "2580");
		click(dialog, "Tamam");
		ended(shown);
		assertTrue(panel.isApproved);
		// cardAcceptsPin logs in through pkcs11-tool, so the PIN is confirmed on the card itself
		// and not by the panel.
		assertTrue(cardAcceptsPin("2580"));
		assertTrue(service.logRecords().get(0).contains("Yeni Şifre Başarı ile Oluşturuldu."));
	}

	@Test
	void finalNoticeClosesWithTamamla() throws Exception {
		JPanelInfo panel = new JPanelInfo(APPLET);
		Thread shown = async(() -> panel.show(675, 224));
		click(waitDialog(JPanelInfo.class), "Tamamla");
		ended(shown);
	}

	@Test
	void wholeRunActivatesTheCard() throws Exception {
		// init runs the whole flow. The dialogs appear in order: certificate, security code, new
		// PIN and the final notice, and each is answered in turn.
		Thread run = async(() -> new EtugramAktivasyonApplet().init());
		click(waitDialog(JPanelCertificateInfo.class), "Aktivasyon İşlemine Başla");
		JDialog control = waitDialog(JPanelControl.class);
		type(control, service.sentCode(TC));
		click(control, "Devam Et");
		JDialog pin = waitDialog(JPanelSmartCard.class);
		type(pin, "4321", "4321");
		click(pin, "Tamam");
		click(waitDialog(JPanelInfo.class), "Tamamla");
		ended(run);
		assertTrue(cardAcceptsPin("4321"));
		// A full run leaves exactly three log records with the service.
		assertEquals(3, service.logRecords().size());
	}

	@Test
	void securityLettersSendTheCode() throws Exception {
		JPanelSecurity panel = new JPanelSecurity(APPLET, cardCertificate());
		Thread shown = async(() -> panel.show(680, 250));
		JDialog dialog = waitDialog(JPanelSecurity.class);
		// The letters are split: the first letter goes to the first field and the rest to the
		// second.
		type(dialog, CUSTOMER[6].substring(0, 1), CUSTOMER[6].substring(1));
		click(dialog, "Devam Et");
		ended(shown);
		assertTrue(panel.isApproved);
		assertNotNull(service.sentCode(TC));
		assertTrue(service.logRecords().get(0).endsWith("|Başarılı"));
	}

	@Test
	void setPinChangesTheUserPin() throws Exception {
		// initPin with the PUK sets a known PIN first, so the old PIN given to setPin is right
		// whatever earlier tests left on the card.
		new SmartCard(0).initPin(PUK, "1357");
		assertEquals("OK", new SmartCard(0).setPin("1357", "9753"));
		assertTrue(cardAcceptsPin("9753"));
		assertFalse(cardAcceptsPin("1357"));
	}
}
