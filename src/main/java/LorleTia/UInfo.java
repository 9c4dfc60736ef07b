/*
 * Maps a named complex type UInfo with six fields under capitalized element names. Because it
 * lacks @XmlRootElement, it is marshalled only inside an enclosing element or wrapped in a
 * JAXBElement.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UInfo", propOrder = {
    "adSoyad",
    "tcKimlikNo",
    "uretimId",
    "yenilemeTip",
    "errorMessage",
    "errorCode"
})
public class UInfo {

    @XmlElement(name = "AdSoyad")
    protected String adSoyad;
    @XmlElement(name = "TcKimlikNo")
    protected String tcKimlikNo;
    @XmlElement(name = "UretimId")
    protected String uretimId;
    // Held as a String here, whereas Pkcs10RequestInsert holds its yenilemeTip as an int, so
    // copying between them needs a conversion.
    @XmlElement(name = "YenilemeTip")
    protected String yenilemeTip;
    @XmlElement(name = "ErrorMessage")
    protected String errorMessage;
    // A primitive int, so an absent ErrorCode reads as 0, while errorMessage stays null in that
    // case.
    @XmlElement(name = "ErrorCode")
    protected int errorCode;

    public String getAdSoyad() {
        return adSoyad;
    }

    public void setAdSoyad(String value) {
        this.adSoyad = value;
    }

    public String getTcKimlikNo() {
        return tcKimlikNo;
    }

    public void setTcKimlikNo(String value) {
        this.tcKimlikNo = value;
    }

    public String getUretimId() {
        return uretimId;
    }

    public void setUretimId(String value) {
        this.uretimId = value;
    }

    public String getYenilemeTip() {
        return yenilemeTip;
    }

    public void setYenilemeTip(String value) {
        this.yenilemeTip = value;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int value) {
        this.errorCode = value;
    }

}
