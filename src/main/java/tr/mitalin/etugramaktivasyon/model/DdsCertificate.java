/*
 * Holds one certificate found on a token together with its slot, id and token details as plain
 * fields. The serial number and getTcKimlikNo are derived from the stored X509Certificate on every
 * call, so setCert must come first.
 */
package tr.mitalin.etugramaktivasyon.model;

import java.security.cert.X509Certificate;

import tr.mitalin.etugramaktivasyon.util.BaseUtil;

public class DdsCertificate {

	private String m_Id;

	private X509Certificate m_cert;

	private int m_slotId;

	private String m_manufactureId;

	private String _hardTokenSn;

	private String _serialNumber;

	public void setId(String value) {
		this.m_Id = value;
	}

	public String getId() {
		return this.m_Id;
	}

	public void setCert(X509Certificate value) {
		m_cert = value;
	}

	public X509Certificate getCert() {
		return m_cert;
	}

	public void setSlotId(int value) {
		this.m_slotId = value;
	}

	public int getSlotId() {
		return m_slotId;
	}

	public String getManufactureId() {
		return m_manufactureId;
	}

	public void setManufactureId(String mfId) {
		this.m_manufactureId = mfId;
	}

	public String getHardTokenSn() {
		return _hardTokenSn;
	}

	public void setHardTokenSn(String _hardTokenSn) {
		this._hardTokenSn = _hardTokenSn;
	}

	public String getSerialNumber() {
		// Hex serial padded with zeros only when it has 14 or 15 digits, e.g. "a1b2c3d4e5f6071"
		// (15) becomes "0A1B2C3D4E5F6071"; other lengths keep their size. The result overwrites
		// whatever setSerialNumber stored.
		_serialNumber = getCert().getSerialNumber().toString(16);
		if(_serialNumber.length() == 15)
			_serialNumber = "0" + _serialNumber;
		else if(_serialNumber.length() == 14)
			_serialNumber = "00" + _serialNumber;
		return _serialNumber.toUpperCase();
	}

	public void setSerialNumber(String _serialNumber) {
		this._serialNumber = _serialNumber;
	}

	private String _hardTokenModel = "";

	public String getHardTokenModel() {
		return _hardTokenModel;
	}

	public void setHardTokenModel(String _hardTokenModel) {
		this._hardTokenModel = _hardTokenModel;
	}

	private String _hardTokenLabel = "";

	public String getHardTokenLabel() {
		return _hardTokenLabel;
	}

	public void setHardTokenLabel(String _hardTokenLabel) {
		this._hardTokenLabel = _hardTokenLabel;
	}

	private String _tcKimlikNo = "";

	public String getTcKimlikNo() {
		// Reads the SERIALNUMBER attribute of the subject DN; the value given to setTcKimlikNo is
		// not used here.
		return BaseUtil.getDnPart(getCert().getSubjectDN().toString(), "SERIALNUMBER");
	}

	public void setTcKimlikNo(String _tcKimlikNo) {
		this._tcKimlikNo = _tcKimlikNo;
	}
}
