/*
 * Request wrapper for the isCustomerVerified operation, whose root element starts with a
 * lower-case letter, with a certificate byte array followed by caKey, hardTokenSN and guid.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "cert",
    "caKey",
    "hardTokenSN",
    "guid"
})
@XmlRootElement(name = "isCustomerVerified")
public class IsCustomerVerified {

    // JAXB maps a byte array to base64Binary by default, so the bytes travel as base64 text.
    protected byte[] cert;
    protected String caKey;
    protected String hardTokenSN;
    protected String guid;

    
    // Returns the stored array itself, so changes made by the caller show up in this object.
    public byte[] getCert() {
        return cert;
    }

    
    public void setCert(byte[] value) {
        this.cert = value;
    }

    
    public String getCaKey() {
        return caKey;
    }

    
    public void setCaKey(String value) {
        this.caKey = value;
    }

    
    public String getHardTokenSN() {
        return hardTokenSN;
    }

    
    public void setHardTokenSN(String value) {
        this.hardTokenSN = value;
    }

    
    public String getGuid() {
        return guid;
    }

    
    public void setGuid(String value) {
        this.guid = value;
    }

}
