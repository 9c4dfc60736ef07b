/*
 * Four log severity levels, passed to BaseUtil.printLog.
 */
package tr.mitalin.etugramaktivasyon.enums;

public enum LogType {

	INFO,
	
	DEBUG,
	
	WARN,
	
	ERROR

}
