/*
 * Stand-in for the IAIK PKCS#11 Wrapper's Token: only the members the program calls, handing on to
 * org.xipki.pkcs11.wrapper.Token.
 */
package iaik.pkcs.pkcs11;

import org.xipki.pkcs11.wrapper.PKCS11Exception;

public class Token {

	private final org.xipki.pkcs11.wrapper.Token m_token;

	Token(org.xipki.pkcs11.wrapper.Token token) {
		m_token = token;
	}

	public TokenInfo getTokenInfo() throws TokenException {
		try {
			return new TokenInfo(m_token.getTokenInfo());
		} catch (PKCS11Exception ex) {
			throw new TokenException(ex);
		}
	}

	/**
	 * Sessions are always serial here; application and notify are not used.
	 */
	public Session openSession(boolean serialSession, boolean rwSession, Object application, Object notify)
			throws TokenException {
		try {
			return new Session(m_token.openSession(rwSession));
		} catch (PKCS11Exception ex) {
			throw new TokenException(ex);
		}
	}
}
