/*
 * Stand-in for the IAIK PKCS#11 Wrapper's Slot: only the members the program calls, handing on to
 * org.xipki.pkcs11.wrapper.Slot.
 */
package iaik.pkcs.pkcs11;

import org.xipki.pkcs11.wrapper.PKCS11Exception;

public class Slot {

	private final org.xipki.pkcs11.wrapper.Slot m_slot;

	Slot(org.xipki.pkcs11.wrapper.Slot slot) {
		m_slot = slot;
	}

	public SlotInfo getSlotInfo() throws TokenException {
		try {
			return new SlotInfo(m_slot.getSlotInfo());
		} catch (PKCS11Exception ex) {
			throw new TokenException(ex);
		}
	}

	public Token getToken() throws TokenException {
		return new Token(m_slot.getToken());
	}
}
