/*
 * Stand-in for the IAIK PKCS#11 Wrapper's base object type: what a session search returns.
 */
package iaik.pkcs.pkcs11.objects;

public class Object {
}
