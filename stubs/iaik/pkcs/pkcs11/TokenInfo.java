/*
 * Stand-in for the IAIK PKCS#11 Wrapper's TokenInfo: only the members the program calls.
 */
package iaik.pkcs.pkcs11;

public class TokenInfo {

	private final org.xipki.pkcs11.wrapper.TokenInfo m_info;

	TokenInfo(org.xipki.pkcs11.wrapper.TokenInfo info) {
		m_info = info;
	}

	public String getSerialNumber() {
		return m_info.getSerialNumber();
	}

	public String getLabel() {
		return m_info.getLabel();
	}

	public String getManufacturerID() {
		return m_info.getManufacturerID();
	}

	public String getModel() {
		return m_info.getModel();
	}

	public boolean isProtectedAuthenticationPath() {
		return m_info.isProtectedAuthenticationPath();
	}
}
