/*
 * Maps the Pkcs10Request root element for JAXB: five string fields, written as child elements in
 * propOrder order and read and set directly through the fields.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pkcs10Req",
    "messageId",
    "pin",
    "puk",
    "hardTokenSN"
})
@XmlRootElement(name = "Pkcs10Request")
public class Pkcs10Request {

    // Without @XmlElement, each element is named exactly as its field, in the package namespace,
    // and any field left null is left out of the output.
    protected String pkcs10Req;
    protected String messageId;
    protected String pin;
    protected String puk;
    protected String hardTokenSN;

    public String getPkcs10Req() {
        return pkcs10Req;
    }

    public void setPkcs10Req(String value) {
        this.pkcs10Req = value;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String value) {
        this.messageId = value;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String value) {
        this.pin = value;
    }

    public String getPuk() {
        return puk;
    }

    public void setPuk(String value) {
        this.puk = value;
    }

    public String getHardTokenSN() {
        return hardTokenSN;
    }

    public void setHardTokenSN(String value) {
        this.hardTokenSN = value;
    }

}
