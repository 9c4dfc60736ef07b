/*
 * Stand-in for the IAIK PKCS#11 Wrapper's ByteArrayAttribute: only the member the program calls.
 */
package iaik.pkcs.pkcs11.objects;

public class ByteArrayAttribute {

	private final byte[] m_value;

	ByteArrayAttribute(byte[] value) {
		m_value = value;
	}

	public byte[] getByteArrayValue() {
		return m_value;
	}
}
