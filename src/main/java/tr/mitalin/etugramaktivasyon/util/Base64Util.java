package tr.mitalin.etugramaktivasyon.util;

import java.util.Base64;

/**
 * Standard Base64, as the online service reads the validation token.
 */
public class Base64Util {

	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}
}
