/*
 * Checks the refusals and error paths of the same steps. These include child JVMs that find no
 * card driver, a deleted certificate and service records altered per case. They also cover the PIN
 * screen's input checks, a wrong PUK, a stopped service, and the DN and serial-number helpers.
 * Messages are checked by taking logMark before an action and reading only logSince that mark, so
 * earlier output cannot satisfy an assertion.
 */
package tr.mitalin.etugramaktivasyon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tr.mitalin.etugramaktivasyon.TestSupport.*;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.LorleTiaStandIn;
import tr.mitalin.etugramaktivasyon.applet.EtugramAktivasyonApplet;
import tr.mitalin.etugramaktivasyon.exception.EtugramAktivasyonException;
import tr.mitalin.etugramaktivasyon.model.DdsCertificate;
import tr.mitalin.etugramaktivasyon.panel.JPanelCertificateInfo;
import tr.mitalin.etugramaktivasyon.panel.JPanelControl;
import tr.mitalin.etugramaktivasyon.panel.JPanelSmartCard;
import tr.mitalin.etugramaktivasyon.pkcs11.SmartCard;
import tr.mitalin.etugramaktivasyon.util.BaseUtil;

/**
 * The rules and error paths that the jobs rest on.
 */
class RulesTest {

	private LorleTiaStandIn service;

	@BeforeEach
	void freshService() {
		service = startService();
	}

	@Test
	void withoutADriverTheProgramWarnsAndEndsWithCode4() throws Exception {
		// The program runs in a separate JVM, because the missing driver must be seen from a fresh
		// start; both the warning and error code 4 are expected.
		String out = runWithoutDriver("EtugramAktivasyon");
		assertTrue(out.contains("[WARN] Mesaj: Lütfen Bilgisayarınıza E-imza Sürücünüzü Kurunuz!"), out);
		assertTrue(out.contains("ERROR: 4 Any Pkcs11 provider is'nt installed"), out);
	}

	@Test
	void securityCodeScreenLogsADriverThatFailsToLoad() throws Exception {
		String out = runWithoutDriver(ControlScreenWithoutDriver.class.getName());
		assertTrue(out.contains("[ERROR] ERROR: 4 Any Pkcs11 provider is'nt installed"), out);
	}

	/** Builds the security code screen; run by the test above in a JVM that finds no card driver. */
	public static class ControlScreenWithoutDriver {
		public static void main(String[] args) {
			// System.exit ends the child JVM even if the panel left non-daemon threads running, so
			// waitFor can return.
			new JPanelControl(new EtugramAktivasyonApplet(), null, "053****4567");
			System.exit(0);
		}
	}

	private static String runWithoutDriver(String mainClass) throws Exception {
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=UTF-8", "-cp",
				System.getProperty("java.class.path"), mainClass).redirectErrorStream(true);
		// The same class path is kept, but without LD_LIBRARY_PATH the child does not find the
		// card driver.
		pb.environment().remove("LD_LIBRARY_PATH");
		Process p = pb.start();
		// All output is read before waitFor, so a full pipe cannot block the child; waitFor then
		// fails the test after 60 seconds.
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		return out;
	}

	@Test
	void withoutACertificateTheUserMayGiveUp() throws Exception {
		// Removes certificate ID "01" from the card; the finally block writes it back with the
		// same ID and label, so later tests see the card unchanged.
		assertEquals(0, tool("--delete-object", "--type", "cert", "--id", "01"));
		try {
			int mark = logMark();
			Thread run = async(() -> new EtugramAktivasyonApplet().init());
			// The warning dialog is found by its title; answering "Hayır" gives up and logs error
			// 10.
			click(waitDialog(d -> "Uyarı".equals(d.getTitle())), "Hayır");
			ended(run);
			assertTrue(logSince(mark).contains("ERROR: 10 User aborted"));
		} finally {
			assertEquals(0, tool("--write-object", "target/card/cert.der", "--type", "cert", "--id", "01", "--label", "Imza Sertifikasi"));
		}
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"customer|2||Cep Telefonuna Güvenlik Kodu Gönderilemedi!",
			"secret|1|OTHER_SECRET|İşlem Sırasında Kritik Bir Hata Oluştu!",
			"customer|1|99999999999|Sertifika Bilgileriniz Sistemden Alınamdı!",
			"customer|4|revoked|Sertifikanız Aktif Değildir!" })
	void serviceRefusalsShowTheirMessageAndDoNotApprove(String record, int field, String value, String message) throws Exception {
		// Each row edits one field of the first record starting with the prefix. For example,
		// "customer|4|revoked" sets field 4 of the customer line to "revoked". An empty CSV value
		// arrives as null and is passed as "", so the first row clears field 2.
		service = startService(record, field, value == null ? "" : value);
		JPanelCertificateInfo panel = new JPanelCertificateInfo(APPLET);
		int mark = logMark();
		// The panel is clicked without being shown, so the refusal is read straight from the log.
		click(panel, "Aktivasyon İşlemine Başla");
		assertFalse(panel.isApproved);
		assertTrue(logSince(mark).contains("Mesaj: " + message), logSince(mark));
		// Only the "2" answer carries a reason, which is logged as a failure.
		assertEquals(value == null ? 1 : 0, service.logRecords().size());
	}

	@Test
	void securityCodeMustBeTheOneSent() throws Exception {
		JPanelControl panel = new JPanelControl(APPLET, cardCertificate(), "053****4567");
		int mark = logMark();
		// Clicking before any validation request gives the "İstek Oluşturulamadı!" message.
		click(panel, "Devam Et");
		assertTrue(logSince(mark).contains("Mesaj: İstek Oluşturulamadı!"));
		service.requestValidation(TC, CUSTOMER[6]);
		// Picks a code that surely differs from the one sent: "111111" if the sent code is
		// "000000", otherwise "000000".
		type(panel, "000000".equals(service.sentCode(TC)) ? "111111" : "000000");
		click(panel, "Devam Et");
		assertTrue(logSince(mark).contains("Mesaj: Güvenlik Kodunu Yanlış Girdiniz!"));
		assertFalse(panel.isApproved);
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"|1234|Lütfen Yeni Şifrenizi  Giriniz",
			"1234|1235|Birbiriyle eşleşmiyor",
			"123|123|4 Haneli ve Sadece Rakamdan",
			"12a4|12a4|Sadece Rakamadan Oluşmalıdır!" })
	void newPinIsCheckedBeforeTheCard(String pin, String again, String message) throws Exception {
		JPanelSmartCard panel = new JPanelSmartCard(APPLET, PUK, cardCertificate());
		// The first text field gets the repeated PIN and the second the PIN; an empty CSV value
		// arrives as null and is typed as "".
		type(panel, again, pin == null ? "" : pin);
		int mark = logMark();
		click(panel, "Tamam");
		assertFalse(panel.isApproved);
		assertTrue(logSince(mark).contains(message), logSince(mark));
	}

	@Test
	void wrongPukLeavesThePinAsItWas() throws Exception {
		// Sets PIN 1470 with the real PUK, so it can be checked that the wrong PUK leaves it
		// unchanged.
		new SmartCard(0).initPin(PUK, "1470");
		JPanelSmartCard panel = new JPanelSmartCard(APPLET, "00000000", cardCertificate());
		type(panel, "3690", "3690");
		int mark = logMark();
		click(panel, "Tamam");
		assertFalse(panel.isApproved);
		assertTrue(logSince(mark).contains("Mesaj: Şifre belirleme sırasında Kritik bir hata oluştu !"));
		assertTrue(service.logRecords().get(0).endsWith("|Başarısız"));
		assertTrue(cardAcceptsPin("1470"));
	}

	@Test
	void insertLogFailsWithItsCodeWhenTheServiceIsDown() {
		// With the endpoint stopped the SOAP call fails, and InsertLog wraps that failure with the
		// URETIM_LOG_INSERT_FAIL code.
		stopService();
		EtugramAktivasyonException ex = assertThrows(EtugramAktivasyonException.class,
				() -> BaseUtil.InsertLog("", TC, "ok", "01", "", "CN=Ali Veli", "Başarılı"));
		assertEquals(EtugramAktivasyonException.URETIM_LOG_INSERT_FAIL, ex.getCode());
	}

	@Test
	void dnPartTakesTheWholeAttributeName() {
		// "\\," in the Java text is "\," in the DN, which LdapName reads as part of the O value.
		// Because getDnPart compares the whole type, OU is never taken for O, and the missing L
		// gives "".
		String dn = "SERIALNUMBER=12345678901, CN=Ali Veli, OU=Birim, O=Firma\\, A.Ş., C=TR";
		assertEquals("Firma, A.Ş.", BaseUtil.getDnPart(dn, "O"));
		assertEquals("", BaseUtil.getDnPart(dn, "L"));
	}

	@ParameterizedTest
	@CsvSource({ "abcdef12345678, 00ABCDEF12345678",
			"abcdef123456789, 0ABCDEF123456789", "abcdef1234567890, ABCDEF1234567890" })
	void serialNumberIsPaddedTo16HexDigits(String serial, String expected) throws Exception {
		DdsCertificate cert = new DdsCertificate();
		cert.setCert(certificateWithSerial(serial));
		assertEquals(expected, cert.getSerialNumber());
	}

	private static X509Certificate certificateWithSerial(String hex) throws Exception {
		// openssl makes a self-signed P-256 certificate with the given serial, throws the key away
		// to /dev/null, and writes the DER to standard output.
		Process p = new ProcessBuilder("openssl", "req", "-x509", "-newkey", "ec", "-pkeyopt", "ec_paramgen_curve:P-256",
				"-nodes", "-keyout", "/dev/null", "-subj", "/CN=Test", "-set_serial", "0x" + hex, "-outform", "DER").start();
		byte[] der = p.getInputStream().readAllBytes();
		// The output is read to its end before waitFor, so the pipe cannot fill and stall openssl.
		p.waitFor();
		return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
	}
}
