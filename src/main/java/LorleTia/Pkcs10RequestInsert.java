/*
 * Maps the Pkcs10RequestInsert root element for JAXB, with three string fields and one int written
 * in propOrder order straight from the fields.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pkcs10Req",
    "hardTokenSN",
    "tcKimlikNo",
    "yenilemeTip"
})
@XmlRootElement(name = "Pkcs10RequestInsert")
public class Pkcs10RequestInsert {

    protected String pkcs10Req;
    protected String hardTokenSN;
    protected String tcKimlikNo;
    // Being a primitive, this is always marshalled and reads as 0 when never set, so an unset
    // value cannot be told apart from an explicit 0.
    protected int yenilemeTip;

    public String getPkcs10Req() {
        return pkcs10Req;
    }

    public void setPkcs10Req(String value) {
        this.pkcs10Req = value;
    }

    public String getHardTokenSN() {
        return hardTokenSN;
    }

    public void setHardTokenSN(String value) {
        this.hardTokenSN = value;
    }

    public String getTcKimlikNo() {
        return tcKimlikNo;
    }

    public void setTcKimlikNo(String value) {
        this.tcKimlikNo = value;
    }

    public int getYenilemeTip() {
        return yenilemeTip;
    }

    public void setYenilemeTip(int value) {
        this.yenilemeTip = value;
    }

}
