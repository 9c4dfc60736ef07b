/*
 * Stand-in for the IAIK PKCS#11 Wrapper's X509PublicKeyCertificate: made empty, it is the template
 * that finds X.509 certificates; a search returns it with the certificate's value and id.
 */
package iaik.pkcs.pkcs11.objects;

public class X509PublicKeyCertificate extends Object {

	private final ByteArrayAttribute m_value;
	private final ByteArrayAttribute m_id;

	public X509PublicKeyCertificate() {
		this(null, null);
	}

	public X509PublicKeyCertificate(byte[] value, byte[] id) {
		m_value = new ByteArrayAttribute(value);
		m_id = new ByteArrayAttribute(id);
	}

	public ByteArrayAttribute getValue() {
		return m_value;
	}

	public ByteArrayAttribute getId() {
		return m_id;
	}
}
