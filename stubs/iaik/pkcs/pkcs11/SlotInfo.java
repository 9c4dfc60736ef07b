/*
 * Stand-in for the IAIK PKCS#11 Wrapper's SlotInfo: only the member the program calls.
 */
package iaik.pkcs.pkcs11;

public class SlotInfo {

	private final org.xipki.pkcs11.wrapper.SlotInfo m_info;

	SlotInfo(org.xipki.pkcs11.wrapper.SlotInfo info) {
		m_info = info;
	}

	public boolean isTokenPresent() {
		return m_info.isTokenPresent();
	}
}
