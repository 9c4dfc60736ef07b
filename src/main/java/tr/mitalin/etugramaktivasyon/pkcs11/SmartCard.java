/*
 * Opens a read-write PKCS#11 session for changing or resetting the user PIN on a smart card. The
 * superclass constructor loads a driver module and probes it for tokens, and this constructor then
 * opens the session that setPin and initPin use. Both PIN methods end by closing that session.
 */
package tr.mitalin.etugramaktivasyon.pkcs11;

import iaik.pkcs.pkcs11.Session;
import iaik.pkcs.pkcs11.Slot;
import iaik.pkcs.pkcs11.Token;
import iaik.pkcs.pkcs11.TokenException;

import java.io.IOException;

import tr.mitalin.etugramaktivasyon.enums.LogType;
import tr.mitalin.etugramaktivasyon.exception.EtugramAktivasyonException;
import tr.mitalin.etugramaktivasyon.util.BaseUtil;

public class SmartCard extends InitilizePkcs11 {

	private Token p11Token = null;

	public SmartCard(int nMode) throws IOException, TokenException,
			UnsatisfiedLinkError, Exception {
		super(nMode);
		// getSlotList(false) lists every slot, whether or not a token is present, so slot 0 is
		// picked by position and not by the token findTokens qualified.
		Slot[] slots = pkcs11Module.getSlotList(false);
		p11Token = slots[0].getToken();
		// The second argument requests a read-write session, which the PIN changes below require;
		// it replaces whatever the superclass left in p11Session.
		p11Session = p11Token.openSession(true, true, null, null);
	}

	/**
	 * Returns "OK" or the exception message instead of throwing. The call closes the session,
	 * whether it succeeds or fails, so one instance serves one PIN operation.
	 */
	public String setPin(final String oldPin, final String newPin)
			throws Exception {
		try {
			BaseUtil.printLog(LogType.INFO, "PassInfo: pin change requested");

			// setPIN changes the PIN of the logged-in user, so the old PIN is first checked by
			// this USER login; a wrong PIN fails here and goes to the catch.
			p11Session.login(Session.UserType.USER, oldPin.toCharArray());
			p11Session.setPIN(oldPin.toCharArray(), newPin.toCharArray());
			p11Session.closeSession();

			return "OK";
		} catch (Exception ex) {
			BaseUtil.printLog(LogType.ERROR,
					"Aktivasyon İşlemi Başarısız Oldu :" + ex.getMessage());
			try {
				// Reached when the failure came before the close above, or from the close itself;
				// a second close failure is only logged, so the original message is still
				// returned.
				p11Session.closeSession();
			} catch (TokenException closeEx) {
				BaseUtil.printLog(LogType.ERROR, "Session can't be closed caused by :" + closeEx.getMessage());
			}
			return ex.getMessage();
		}
	}

	/**
	 * Token failures are rethrown as code 40; the session closes on success and on failure.
	 */
	public String initPin(final String puk, final String newPin) throws EtugramAktivasyonException {
		try {
			// The PUK is used as the security-officer login, which is what permits initPIN to set
			// a new user PIN without knowing the old one.
			p11Session.login(Session.UserType.SO, puk.toCharArray());
			p11Session.initPIN(newPin.toCharArray());
			p11Session.closeSession();
		
			return "OK";
		} catch (TokenException ex) {
			BaseUtil.printLog(LogType.ERROR, "InitPin Proccess is failed caused by :" + ex.getMessage());
			try {
				p11Session.closeSession();
			} catch (TokenException closeEx) {
				BaseUtil.printLog(LogType.ERROR, "Session can't be closed caused by :" + closeEx.getMessage());
			}
			throw new EtugramAktivasyonException(EtugramAktivasyonException.SMARTCARD_INITPIN_FAILED, "SmartCard initPin failed caused by :" +  ex.getMessage());
		}
	}
}
