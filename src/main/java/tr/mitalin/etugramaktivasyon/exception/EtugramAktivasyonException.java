/*
 * Checked exception that carries an integer error code from the constant table, a message and an
 * optional nested cause. Both static handleException methods always throw: one wraps a caught
 * exception, the other a plain text message. getMessage and the printStackTrace overrides fold the
 * code and the nested cause into their output, so logging ex.getMessage() shows both.
 */
package tr.mitalin.etugramaktivasyon.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class EtugramAktivasyonException extends java.lang.Exception {

	/**
	 * getMessage prints codes as decimal numbers, e.g. CERTIFICATE_TOKEN_CANT_INSERT (0x0A)
	 * appears as 10.
	 */
	public final static int ERR_OK = 0x00;

	public final static int PKCS11_MODULE_NOT_LOADED = 0x01;

	public final static int KEYPAIR_NOT_CREATED = 0x02;

	public final static int PKCS11_INSTANCE_NOT_CREATED = 0x03;

	public final static int PKCS11_DRIVER_NOT_INSTALLED = 0x04;

	public final static int CERTIFICATE_NOT_DETECHED_CONFUSED = 0x05;

	public final static int CERTIFICATE_NOT_ANY_FOUND = 0x06;

	public final static int TOKEN_EXCEPTION = 0x07;

	public final static int ENCODE_DATA_PROBLEM = 0x08;

	public final static int CERTIFICATE_INFO_CANT_SERVER = 0x09;

	public final static int CERTIFICATE_TOKEN_CANT_INSERT = 0x0A;

	public final static int CERTIFICATES_SLOT_NOT_DETACT = 0x0B;

	public final static int CERTIFICATE_CANNOT_STORE_TO_CARD = 0x0C;

	public final static int CERTIFICATE_NOT_DELETE_FROM_CARD = 0x0D;

	public final static int DUMMY_CERTIFICATE_NOT_CREATED = 0x0E;

	public final static int HARTOKENSN_CANT_GET_FROM_NEW_CARD = 0x0F;

	public final static int CERTIFICATE_REQUEST_NOT_CREATED = 0x10;

	public final static int PKCS10RESPONSE_HAVE_NOT_CONTAINS_PINDATAS = 0x11;

	public final static int PKCS10_RESPONSE_TIMEOUT = 0x12;

	public final static int CANT_GET_YENILEME_INFO = 0x13;

	public final static int CANT_SAVE_SIGNED_CONTRAT = 0x14;

	public final static int CERTINFO_CANT_APPROVED = 0x15;

	public final static int SECURITYINFO_CANT_APPROVED = 0x24;

	public final static int SECURITYCODE_CANT_APPROVED = 0x24;

	public final static int DEVICI_ERROR = 0x16;

	public final static int DEVICE_NOT_SUPPORT = 0x17;

	public final static int DEVICE_WIPE_ERROR = 0x18;

	public final static int SECURITY_PROVIDER_NOT_HANDLED = 0x19;

	public final static int LAST_REQUEST_SAVED_FAIL = 0x1A;

	public final static int JAVA_NOT_COMPATIBLE = 0x1B;

	public final static int CERT_SIGNATURE_NOT_VALID = 0x1C;

	public final static int CERT_CONFLICT_ALIAS = 0x1D;

	public final static int CERTKEY_NOT_MATCH = 0x1E;

	public final static int CERT_CANT_CONTROL = 0x1F;

	public final static int CERTKEY_CANT_CONTROL = 0x20;

	public final static int CERT_CANT_STORED = 0x22;

	public final static int SAFESIGN_NOT_FOUND = 0x23;

	public final static int SMARTCARD_INITPIN_FAILED = 0x28;

	public final static int URETIM_LOG_INSERT_FAIL = 0x32;

	public final static int CERT_INFO_CANT_VALIDATED = 0x33;

	public final static int CERT_INFO_CANT_VALIDATED_MAJORERROR = 0x34;

	public final static int CERT_REVOKED = 0x35;

	public final static int CERT_NOT_REGISTERED = 0x36;

	private int m_code = ERR_OK;

	/**
	 * Neither constructor passes this to Throwable's cause, so getCause() stays null and
	 * getNestedException is the way to reach it.
	 */
	private Throwable m_detail = null;

	public EtugramAktivasyonException(int errCode, String message,
			Throwable detail) {
		super(message);
		m_code = errCode;
		m_detail = detail;
	}

	public EtugramAktivasyonException(int errCode, String message) {
		super(message);
		m_code = errCode;
	}

	public int getCode() {
		return m_code;
	}

	@Override
	public String getMessage() {
		// With no nested cause, code 10 and message "x" give "ERROR: 10 x"; with one, the cause's
		// toString follows on a new tab-indented line.
		if (m_detail == null) {
			return "ERROR: " + m_code + " " + super.getMessage();
		}
		return "ERROR: " + m_code + super.getMessage()
				+ "; nested exception is: \n\t" + m_detail.toString();
	}


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("ERROR: ");
		sb.append(m_code);
		// Appends getMessage's full text, its own code prefix included, after this code.
		if (getMessage() != null) {
			sb.append(" - ");
			sb.append(getMessage());
		}
		return sb.toString();
	}

	/**
	 * Declared void but never returns normally, so callers can rely on the throw to stop their
	 * flow.
	 */
	public static void handleException(Exception ex, int code)
			throws EtugramAktivasyonException {
		// The wrapped exception's class name becomes the message; its own message survives only
		// through the nested cause.
		throw new EtugramAktivasyonException(code, ex.getClass().getName(), ex);
	}

	public static void handleException(String msj, int code)
			throws EtugramAktivasyonException {
		throw new EtugramAktivasyonException(code, msj);
	}

	public Throwable getNestedException() {
		return m_detail;
	}

	@Override
	public void printStackTrace(PrintStream ps) {
		if (m_detail == null) {
			super.printStackTrace(ps);
		} else {
			// Locks the stream so this exception's line and the nested trace print together; only
			// the nested cause's frames are printed, not this exception's own.
			synchronized (ps) {
				ps.println(this);
				m_detail.printStackTrace(ps);
			}
		}
	}

	@Override
	public void printStackTrace(PrintWriter pw) {
		if (m_detail == null) {
			super.printStackTrace(pw);
		} else {
			synchronized (pw) {
				pw.println(this);
				m_detail.printStackTrace(pw);
			}
		}
	}

}
