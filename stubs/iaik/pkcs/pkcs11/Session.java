/*
 * Stand-in for the IAIK PKCS#11 Wrapper's Session: only the members the program calls, handing on to
 * org.xipki.pkcs11.wrapper.Session. Searches take X.509 certificate templates, the only ones the
 * program makes.
 */
package iaik.pkcs.pkcs11;

import iaik.pkcs.pkcs11.objects.X509PublicKeyCertificate;

import org.xipki.pkcs11.wrapper.AttributeVector;
import org.xipki.pkcs11.wrapper.PKCS11Constants;
import org.xipki.pkcs11.wrapper.PKCS11Exception;

public class Session {

	/**
	 * The user types that login takes.
	 */
	public interface UserType {
		boolean SO = false;
		boolean USER = true;
	}

	private final org.xipki.pkcs11.wrapper.Session m_session;

	Session(org.xipki.pkcs11.wrapper.Session session) {
		m_session = session;
	}

	public void findObjectsInit(X509PublicKeyCertificate template) throws TokenException {
		try {
			// The template argument is ignored: this stub always searches all X.509 certificate
			// objects, while IAIK's Session filters by the attributes set on the template.
			m_session.findObjectsInit(AttributeVector.newX509Certificate());
		} catch (PKCS11Exception ex) {
			throw new TokenException(ex);
		}
	}

	public iaik.pkcs.pkcs11.objects.Object[] findObjects(int maxObjectCount) throws TokenException {
		try {
			long[] handles = m_session.findObjects(maxObjectCount);
			iaik.pkcs.pkcs11.objects.Object[] objects = new iaik.pkcs.pkcs11.objects.Object[handles.length];
			for (int i = 0; i < handles.length; i++) {
				AttributeVector attrs = m_session.getAttrValues(handles[i], PKCS11Constants.CKA_VALUE, PKCS11Constants.CKA_ID);
				objects[i] = new X509PublicKeyCertificate(attrs.value(), attrs.id());
			}
			return objects;
		} catch (PKCS11Exception ex) {
			throw new TokenException(ex);
		}
	}

	public void findObjectsFinal() throws TokenException {
		try {
			m_session.findObjectsFinal();
		} catch (PKCS11Exception ex) {
			throw new TokenException(ex);
		}
	}

	public void closeSession() throws TokenException {
		try {
			m_session.closeSession();
		} catch (PKCS11Exception ex) {
			throw new TokenException(ex);
		}
	}

	/**
	 * UserType.USER logs in the user, UserType.SO the security officer.
	 */
	public void login(boolean userType, char[] pin) throws TokenException {
		try {
			m_session.login(userType ? PKCS11Constants.CKU_USER : PKCS11Constants.CKU_SO, pin);
		} catch (PKCS11Exception ex) {
			throw new TokenException(ex);
		}
	}

	public void setPIN(char[] oldPin, char[] newPin) throws TokenException {
		try {
			m_session.setPIN(oldPin, newPin);
		} catch (PKCS11Exception ex) {
			throw new TokenException(ex);
		}
	}

	public void initPIN(char[] pin) throws TokenException {
		try {
			m_session.initPIN(pin);
		} catch (PKCS11Exception ex) {
			throw new TokenException(ex);
		}
	}
}
