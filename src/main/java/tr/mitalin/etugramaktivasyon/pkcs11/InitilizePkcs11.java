package tr.mitalin.etugramaktivasyon.pkcs11;

import iaik.pkcs.pkcs11.Module;
import iaik.pkcs.pkcs11.Session;
import iaik.pkcs.pkcs11.Slot;
import iaik.pkcs.pkcs11.SlotInfo;
import iaik.pkcs.pkcs11.Token;
import iaik.pkcs.pkcs11.TokenException;
import iaik.pkcs.pkcs11.TokenInfo;
import iaik.pkcs.pkcs11.objects.X509PublicKeyCertificate;

import java.awt.TrayIcon;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Hashtable;
import java.util.Vector;

import tr.mitalin.etugramaktivasyon.enums.LogType;
import tr.mitalin.etugramaktivasyon.exception.EtugramAktivasyonException;
import tr.mitalin.etugramaktivasyon.util.BaseUtil;

/**
 * Finds PKCS#11 tokens that hold certificates whose key usage includes non-repudiation, trying
 * each known driver in turn.
 */
public class InitilizePkcs11 {

	public boolean _isOpenSession = false;

	protected Module pkcs11Module = null;
	private boolean m_bInitByThisLib = false;
	protected Session p11Session = null;
	private final int m_nMode;

	public String hardTokenSn = null;
	public byte[] signerCert = null;

	/**
	 * Extracts the bundled wrapper library from the class path into the given file so the module
	 * can load it from disk.
	 */
	private void writePkcsFile(File pkcsWrapFile) throws IOException {
		
		InputStream pkcsIn = getClass()
				.getResourceAsStream("/tr/mitalin/wrapper/pkcs11wrapper.dll");
		byte[] wrapperFile = BaseUtil.getByteArrayFromInputStream(pkcsIn);
		BaseUtil.writeBytesToFile(pkcsWrapFile, wrapperFile);
	}
	
	/**
	 * If the wrapper cannot be written to the temp directory, the drivers are loaded without an
	 * explicit wrapper path. Drivers are tried in listed order. The loop stops at the first one
	 * that yields at least one qualifying token; otherwise pkcs11Module is left as the last driver
	 * that loaded, and an earlier one is finalized when a later one loads.
	 */
	public InitilizePkcs11(int nmode) throws EtugramAktivasyonException {
	
		String libPath = "";
		boolean isEdocWrapper = false;
		try {
			String tempPath = System.getProperty("java.io.tmpdir");
			// A fresh GUID per instance keeps each extracted copy under its own file name.
			libPath = tempPath + BaseUtil.getGuid() + ".dll";
			 
			writePkcsFile(new File(libPath));
			isEdocWrapper = true;
		
		} catch (Exception ex) {
			BaseUtil.printLog(LogType.INFO,
					"EdocWrapper not loaded from temp dir caused by : can't access temp directory");
		}

		m_nMode = nmode;
		String[] pkcsDriver = new String[] { "aetpkss1.dll", "iidp11.dll" };
		int notFoundPkcsDll = 0;
		for (int i = 0; i < pkcsDriver.length; ++i) {
			try {
				Module previous = pkcs11Module;
				if (isEdocWrapper) {
					pkcs11Module = Module.getInstance(pkcsDriver[i], libPath);
					 
				} else {
					pkcs11Module = Module.getInstance(pkcsDriver[i]);
				}
				// The driver tried before found no token; it is released once this one has loaded.
				if (previous != null && m_bInitByThisLib)
					previous.finalize(null);
				m_bInitByThisLib = false;

				pkcs11Module.initialize(null);
				m_bInitByThisLib = true;
				BaseUtil.printLog(LogType.INFO,
						"Init Module" + pkcsDriver[i]);
				
				Vector vecTokens = findTokens();
				if (vecTokens.size() > 0) {
					BaseUtil.printLog(LogType.INFO, "PkcsModule is loaded "
							+ pkcsDriver[i]);
					break;
				}
			} catch (IOException ex) {
				// Only IOException is counted as a missing driver; other failures are logged and
				// the next driver is tried.
				++notFoundPkcsDll;
			} catch (Exception ex) {
				BaseUtil.printLog(LogType.INFO,
						"Pkcs11 Module not found " + ex.getMessage());
			}

			// Reached only after both drivers threw IOException, which is checked after the second
			// attempt.
			if (notFoundPkcsDll == 2) {
				 		
				BaseUtil.showMessage(TrayIcon.MessageType.WARNING ,"Lütfen Bilgisayarınıza E-imza Sürücünüzü Kurunuz!");
				
				EtugramAktivasyonException.handleException(
						"Any Pkcs11 provider is'nt installed", EtugramAktivasyonException.PKCS11_DRIVER_NOT_INSTALLED);
			}
		}
	}

	/**
	 * Returns an empty vector if listing slots fails. A token is skipped when none of its
	 * certificates qualify. hardTokenSn ends up as the serial of the last token with a qualifying
	 * certificate, the token that signerCert comes from.
	 */
	public Vector findTokens() {
		Vector vecTokens = new Vector();

		try {
			// read available tokens with certificates
			Slot[] slots = pkcs11Module.getSlotList(false);

			for (int i = 0; slots != null && i < slots.length; ++i) {

				SlotInfo slotInfo = slots[i].getSlotInfo();

				if (slotInfo.isTokenPresent()) {

					Token tok = slots[i].getToken();
					try {
						// read in cert from smartcard
						Hashtable tokenCerts = findTokenCerts(tok, m_nMode);
						// add TokenData object which contains
						// list of valid certs
						if (tokenCerts != null) {
							if (tokenCerts.size() > 0) {
								hardTokenSn = tok.getTokenInfo().getSerialNumber();
								vecTokens.add(new TokenData(i, tok, tokenCerts));
							}
						}
					} catch (Exception ex) {
						BaseUtil.printLog(LogType.ERROR, tok.toString()
								+ " can't findTokenCerts");
						// A failure inside findTokenCerts leaves its session open.
						closeSession();
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace(System.out);
		} catch (Throwable t) {
			if (t.getMessage() != null)
				t.printStackTrace(System.out);
		}
		return vecTokens;
	}

	public Hashtable findTokenCerts(final Token tok, final int nMode)
			throws TokenException, CertificateException, Throwable {
		// open session to locate the certificate objects on the card
		Hashtable tokenCerts = new Hashtable();
		// Read-only session; it is closed again before returning.
		p11Session = tok.openSession(true, false, null, null);
		_isOpenSession = true;
		X509PublicKeyCertificate templCert = new X509PublicKeyCertificate();

		p11Session.findObjectsInit(templCert);

		// A single call returns at most ten objects.
		iaik.pkcs.pkcs11.objects.Object[] certs = p11Session.findObjects(10);

		for (int i = 0; certs != null && i < certs.length; i++) {
			// get iaik X509PublicKeyCertificate object
			X509PublicKeyCertificate x509 = (X509PublicKeyCertificate) certs[i];

			CertificateFactory certificateFactory = CertificateFactory
					.getInstance("X.509");
			byte[] derEncodedCertificate = x509.getValue().getByteArrayValue();

			X509Certificate cert = (X509Certificate) certificateFactory
					.generateCertificate(new ByteArrayInputStream(
							derEncodedCertificate));

			boolean[] keyUsages = cert.getKeyUsage();
			// getKeyUsage index 1 is nonRepudiation; null means the certificate has no key usage
			// extension.
			if (keyUsages != null && keyUsages.length > 2 && keyUsages[1]) {
				// Keyed by the hex CKA_ID, so certificates sharing an ID overwrite each other.
				// signerCert keeps the last match.
				tokenCerts.put(BaseUtil.bin2hex(x509.getId().getByteArrayValue()),
						cert);
				signerCert = cert.getEncoded();
			}
		}

		p11Session.findObjectsFinal();
		p11Session.closeSession();
		_isOpenSession = false;
		return tokenCerts;
	}

	/**
	 * Determines if token supports protected authentication path
	 * 
	 * @param td
	 *            token data
	 * @return true if protected auth path is available
	 */
	public boolean hasProtectedAuthPath(TokenData td) {
		boolean b = false;
		try {
			TokenInfo ti = td.getToken().getTokenInfo();
			b = ti.isProtectedAuthenticationPath();
		} catch (Exception ex) {
			System.out.println("Error reading tokeninfo: " + ex);
		}
		return b;
	}

	/**
	 * The module is finalized only if this instance initialized it; clearing the fields makes
	 * repeated calls do nothing.
	 */
	@Override
	public void finalize() throws TokenException {
		if (pkcs11Module != null && m_bInitByThisLib)
			pkcs11Module.finalize(null);
		pkcs11Module = null;
		m_bInitByThisLib = false;
	}

	public void reset() throws TokenException {
		// The session is closed before the module is finalized.
		logout();
		finalize();
	}

	public void logout() throws TokenException {
		if (p11Session != null)
			closeSession();
	}

	public void closeSession() throws TokenException {
		// Closes only sessions that set _isOpenSession.
		if (_isOpenSession) {
			p11Session.closeSession();
			_isOpenSession = false;
		}
	}
}
