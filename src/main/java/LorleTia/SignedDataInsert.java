/*
 * Maps the SignedDataInsert root element for JAXB: raw signed bytes plus five descriptive strings.
 * Each field has a capitalized element name and is written in propOrder order straight from the
 * fields.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "signedData",
    "caKey",
    "hardTokenSN",
    "hardTokenModel",
    "manufacturerID",
    "tokenLabel"
})
@XmlRootElement(name = "SignedDataInsert")
public class SignedDataInsert {

    // JAXB writes a byte[] as base64 text by default. The getter and setter hand over the same
    // array, so changing it afterwards changes what gets sent.
    @XmlElement(name = "SignedData")
    protected byte[] signedData;
    // With field access the element name comes from this annotation, so the CAKey spelling of the
    // accessors has no effect on the XML.
    @XmlElement(name = "CAKey")
    protected String caKey;
    @XmlElement(name = "HardTokenSN")
    protected String hardTokenSN;
    @XmlElement(name = "HardTokenModel")
    protected String hardTokenModel;
    @XmlElement(name = "ManufacturerID")
    protected String manufacturerID;
    @XmlElement(name = "TokenLabel")
    protected String tokenLabel;

    public byte[] getSignedData() {
        return signedData;
    }

    public void setSignedData(byte[] value) {
        this.signedData = value;
    }

    public String getCAKey() {
        return caKey;
    }

    public void setCAKey(String value) {
        this.caKey = value;
    }

    public String getHardTokenSN() {
        return hardTokenSN;
    }

    public void setHardTokenSN(String value) {
        this.hardTokenSN = value;
    }

    public String getHardTokenModel() {
        return hardTokenModel;
    }

    public void setHardTokenModel(String value) {
        this.hardTokenModel = value;
    }

    public String getManufacturerID() {
        return manufacturerID;
    }

    public void setManufacturerID(String value) {
        this.manufacturerID = value;
    }

    public String getTokenLabel() {
        return tokenLabel;
    }

    public void setTokenLabel(String value) {
        this.tokenLabel = value;
    }

}
