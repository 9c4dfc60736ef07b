package tr.mitalin.etugramaktivasyon.util;

import LorleTia.LorleTia;

import java.awt.AWTException;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.util.Date;
import java.util.UUID;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import tr.mitalin.etugramaktivasyon.enums.LogType;
import tr.mitalin.etugramaktivasyon.exception.EtugramAktivasyonException;

/**
 * Logging, user messages, DN and byte helpers, and the service log record shared by the panels.
 */
public class BaseUtil {

	/**
	 * How long a tray notification stays before its icon is removed again.
	 */
	private static final int TRAY_MESSAGE_MILLIS = 8000;

	public static void printLog(LogType logType, String message) {
		System.out.println(new Date() + " [" + logType + "] " + message);
	}

	/**
	 * Shows the text as a system-tray notification of the given type and logs it. Without a
	 * system tray only the log line is written.
	 */
	public static void showMessage(TrayIcon.MessageType messageType, String message) {
		LogType logType = messageType == TrayIcon.MessageType.ERROR ? LogType.ERROR
				: messageType == TrayIcon.MessageType.WARNING ? LogType.WARN : LogType.INFO;
		printLog(logType, "Mesaj: " + message);
		if (!SystemTray.isSupported())
			return;
		try {
			final SystemTray tray = SystemTray.getSystemTray();
			final TrayIcon icon = new TrayIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "E-Tugram Aktivasyon");
			tray.add(icon);
			icon.displayMessage("E-Tugram Aktivasyon", message, messageType);
			// The icon is removed again so that it does not keep the program running.
			javax.swing.Timer timer = new javax.swing.Timer(TRAY_MESSAGE_MILLIS, e -> tray.remove(icon));
			timer.setRepeats(false);
			timer.start();
		} catch (AWTException ex) {
			printLog(LogType.WARN, "Tray message can't be shown caused by :" + ex.getMessage());
		}
	}

	/**
	 * The value of the first attribute of that type in the DN, or an empty text when it has none.
	 */
	public static String getDnPart(String dn, String part) {
		try {
			for (Rdn rdn : new LdapName(dn).getRdns()) {
				if (rdn.getType().equalsIgnoreCase(part))
					return rdn.getValue().toString();
			}
		} catch (InvalidNameException ex) {
			printLog(LogType.ERROR, "DN can't be parsed: " + dn);
		}
		return "";
	}

	public static String getGuid() {
		return UUID.randomUUID().toString();
	}

	public static byte[] getByteArrayFromInputStream(InputStream in) throws IOException {
		try (InputStream stream = in) {
			return stream.readAllBytes();
		}
	}

	public static void writeBytesToFile(File file, byte[] data) throws IOException {
		Files.write(file.toPath(), data);
	}

	public static String bin2hex(byte[] data) {
		StringBuilder sb = new StringBuilder(data.length * 2);
		for (byte b : data)
			sb.append(String.format("%02X", b));
		return sb.toString();
	}

	public static byte[] str2data(String text) throws UnsupportedEncodingException {
		return text.getBytes("UTF-8");
	}

	/**
	 * Sends one activation step to the service's log as a single record, its fields joined by "|".
	 * Returns the service's answer; a call that fails throws URETIM_LOG_INSERT_FAIL.
	 */
	public static boolean InsertLog(String uretimId, String tcKimlikNo, String successText, String certSerialNumber,
			String failText, String subjectDn, String state) throws EtugramAktivasyonException {
		String record = String.join("|", uretimId, tcKimlikNo, successText, certSerialNumber, failText, subjectDn, state);
		try {
			return new LorleTia().getLorleTiaSoap().uLogFailInsert(str2data(record));
		} catch (Exception ex) {
			printLog(LogType.ERROR, "Log record can't be sent caused by :" + ex.getMessage());
			throw new EtugramAktivasyonException(EtugramAktivasyonException.URETIM_LOG_INSERT_FAIL, "Log insert failed", ex);
		}
	}
}
