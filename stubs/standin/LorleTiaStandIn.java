/*
 * Stand-in for the online SOAP service (LorleTia) and its SMS gateway, for running and testing the
 * program here. It serves the operations the program calls (requestValidation, isCustomerVerified,
 * uLogFailInsert) from the records in stubs/standin/customers.txt, prints each SMS it would send and
 * each log record it receives, and refuses the operations the program never calls.
 * Start it with: java -Dlorletia.port=8089 standin.LorleTiaStandIn [records file]
 */
package standin;

import LorleTia.ArrayOfString;
import LorleTia.LorleTiaSoap;
import LorleTia.UInfo;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;

@WebService(endpointInterface = "LorleTia.LorleTiaSoap", serviceName = "LorleTia", portName = "LorleTiaSoap",
		targetNamespace = "http://online.provider.example/")
public class LorleTiaStandIn implements LorleTiaSoap {

	private static class Customer {
		String tcKimlikNo, phone, certSerial, status, puk, letters;
	}

	private String m_secret;
	private final List<Customer> m_customers = new ArrayList<Customer>();
	/** The last SMS code sent, by TC no. */
	private final Map<String, String> m_sentCodes = new ConcurrentHashMap<String, String>();
	private final SecureRandom m_random = new SecureRandom();
	private final List<String> m_logRecords = new CopyOnWriteArrayList<String>();

	/**
	 * Takes the lines of a records file: "secret;..." and "customer;tc;phone;serial;status;puk;letters".
	 */
	public LorleTiaStandIn(List<String> lines) {
		for (String line : lines) {
			String[] f = line.split(";", -1);
			if (f[0].equals("secret")) {
				m_secret = f[1];
			} else if (f[0].equals("customer")) {
				Customer c = new Customer();
				c.tcKimlikNo = f[1];
				c.phone = f[2];
				c.certSerial = f[3];
				c.status = f[4];
				c.puk = f[5];
				c.letters = f[6];
				m_customers.add(c);
			}
		}
	}

	public static Endpoint publish(LorleTiaStandIn service, int port) {
		return Endpoint.publish("http://127.0.0.1:" + port + "/LorleTia", service);
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("lorletia.port", 8089);
		String records = args.length > 0 ? args[0] : "stubs/standin/customers.txt";
		publish(new LorleTiaStandIn(Files.readAllLines(Paths.get(records), StandardCharsets.UTF_8)), port);
		System.out.println("[stand-in] service at http://127.0.0.1:" + port + "/LorleTia?wsdl");
	}

	/** The log records received so far. */
	public List<String> logRecords() {
		return m_logRecords;
	}

	/** The last SMS code sent to the customer with this TC no, or null. */
	public String sentCode(String tcKimlikNo) {
		return m_sentCodes.get(tcKimlikNo);
	}

	/**
	 * securityCode is either the two letters of the mother's maiden name, answered "0" (match, a code
	 * is sent) or "1", or the token Base64(Base64(secret) + ";" + certificate serial), answered with
	 * the phone the code was sent to, or "2" with a reason, "3", "4" or "5".
	 */
	@Override
	public ArrayOfString requestValidation(String tcKimlik, String securityCode) {
		ArrayOfString result = new ArrayOfString();
		if (securityCode != null && securityCode.length() == 2) {
			Customer c = find(tcKimlik, null);
			boolean match = c != null && c.letters.equalsIgnoreCase(securityCode);
			if (match)
				sendCode(c);
			result.getString().add(match ? "0" : "1");
			return result;
		}
		String[] token;
		try {
			token = new String(Base64.getDecoder().decode(securityCode), StandardCharsets.UTF_8).split(";", -1);
			if (token.length != 2 || !m_secret.equals(new String(Base64.getDecoder().decode(token[0]), StandardCharsets.UTF_8)))
				token = null;
		} catch (RuntimeException ex) {
			token = null;
		}
		if (token == null) {
			result.getString().add("3");
			return result;
		}
		Customer c = find(tcKimlik, token[1]);
		if (c == null) {
			result.getString().add("4");
		} else if (!"active".equals(c.status)) {
			result.getString().add("5");
		} else if (c.phone.isEmpty()) {
			result.getString().add("2");
			result.getString().add("Kayıtlı cep telefonu bulunamadı");
		} else {
			sendCode(c);
			result.getString().add(c.phone);
		}
		return result;
	}

	/**
	 * Finds the customer by the certificate's serial: "0" when there is none, "2" when no code was
	 * sent to them, "1" when guid is not the code sent, else the card's PUK.
	 */
	@Override
	public String isCustomerVerified(byte[] cert, String caKey, String hardTokenSN, String guid) {
		Customer customer = null;
		try {
			X509Certificate x509 = (X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(cert));
			for (Customer c : m_customers)
				if (new BigInteger(c.certSerial, 16).equals(x509.getSerialNumber()))
					customer = c;
		} catch (Exception ex) {
			System.out.println("[stand-in] certificate can't be read: " + ex);
		}
		if (customer == null)
			return "0";
		String sent = m_sentCodes.get(customer.tcKimlikNo);
		if (sent == null)
			return "2";
		return sent.equals(guid) ? customer.puk : "1";
	}

	@Override
	public boolean uLogFailInsert(byte[] data) {
		m_logRecords.add(new String(data, StandardCharsets.UTF_8));
		System.out.println("[stand-in] log record: " + m_logRecords.get(m_logRecords.size() - 1));
		return true;
	}

	private Customer find(String tcKimlikNo, String certSerial) {
		for (Customer c : m_customers)
			if (c.tcKimlikNo.equals(tcKimlikNo) && (certSerial == null || c.certSerial.equals(certSerial)))
				return c;
		return null;
	}

	private void sendCode(Customer c) {
		String code = String.format("%06d", m_random.nextInt(1000000));
		m_sentCodes.put(c.tcKimlikNo, code);
		System.out.println("[stand-in] SMS to " + c.phone + ": E-imza aktivasyon güvenlik kodunuz: " + code);
	}

	private static UnsupportedOperationException notServed() {
		return new UnsupportedOperationException("not served by the stand-in");
	}

	@Override
	public boolean pkcs10Request(String pkcs10Req, String messageId, String pin, String puk, String hardTokenSN) {
		throw notServed();
	}

	@Override
	public String pkcs10RequestInsert(String pkcs10Req, String hardTokenSN, String tcKimlikNo, int yenilemeTip) {
		throw notServed();
	}

	@Override
	public int complete(String caKey) {
		throw notServed();
	}

	@Override
	public UInfo getUInfo(String hardTokenSN, String cAKey, String manufacturerID) {
		throw notServed();
	}

	@Override
	public String getPkcs10Response(String messageId) {
		throw notServed();
	}

	@Override
	public boolean signedDataInsert(byte[] signedData, String cAKey, String hardTokenSN, String hardTokenModel,
			String manufacturerID, String tokenLabel) {
		throw notServed();
	}

	@Override
	public boolean checkSignedData(String hardTokenSN) {
		throw notServed();
	}

	@Override
	public boolean isTokenRequest(long uretimId) {
		throw notServed();
	}
}
