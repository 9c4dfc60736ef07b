/*
 * Stand-in for the IAIK PKCS#11 Wrapper's TokenException (no registry serves that library): only
 * what the program calls. It carries the error of org.xipki.pkcs11.wrapper underneath.
 */
package iaik.pkcs.pkcs11;

public class TokenException extends Exception {

	public TokenException(Exception cause) {
		super(cause.getMessage(), cause);
	}
}
