/*
 * Holds what findTokens learned about one token: its index in the module's slot list, the token
 * handle, and a table of its qualifying X.509 certificates. The table keys are the hex form of
 * each certificate object's ID.
 */
package tr.mitalin.etugramaktivasyon.pkcs11;

import iaik.pkcs.pkcs11.Token;
import iaik.pkcs.pkcs11.TokenInfo;

import java.security.cert.X509Certificate;
import java.util.Hashtable;

import tr.mitalin.etugramaktivasyon.util.BaseUtil;

public class TokenData {
	private int m_nSlot;
	private String m_tokName;
	private Hashtable m_certs;
	private Token m_tok;

	public TokenData(int slot, Token tok, Hashtable certs) {
		m_nSlot = slot;
		m_tok = tok;
		m_certs = certs;
	}

	public int getSlotId() {
		return m_nSlot;
	}

	public Token getToken() {
		return m_tok;
	}

	/**
	 * The label is read from the token on every call, and any failure gives null.
	 */
	public String getTokenName() {
		try {
			TokenInfo ti = m_tok.getTokenInfo();
			return ti.getLabel();
		} catch (Exception ex) {
			System.err.println("Error reading token name: " + ex);
			return null;
		}
	}

	public int getNumCerts() {
		// A null table counts as zero certificates.
		return (m_certs != null) ? m_certs.size() : 0;
	}

	public Hashtable getCerts() {
		return m_certs;
	}

	/**
	 * The key must be the hex ID string that findTokenCerts used when it filled the table.
	 */
	public X509Certificate getCert(String key) {
		if (m_certs != null)
			return (X509Certificate) m_certs.get(key);
		return null;
	}
	public String getCertHex(String key)
	{
		try
		{
			X509Certificate cert = getCert(key);
			if (cert == null)
				return null;
			// An encoding failure returns null, the same as a missing key.
			return BaseUtil.bin2hex(cert.getEncoded());
		} catch (Exception ex) {
			return null;
		}
	}

	public void setSlotId(int n) {
		m_nSlot = n;
	}

	public void setToken(Token t) {
		m_tok = t;
	}

	public void setCerts(Hashtable v) {
		m_certs = v;
	}
}
