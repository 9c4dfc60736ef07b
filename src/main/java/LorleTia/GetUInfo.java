/*
 * Request wrapper for GetUInfo with three string elements, written in the order hardTokenSN,
 * CAKey, ManufacturerID as propOrder lists them, whatever order the fields are declared in.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "hardTokenSN",
    "caKey",
    "manufacturerID"
})
@XmlRootElement(name = "GetUInfo")
public class GetUInfo {

    // Not annotated, so it is written under the field name hardTokenSN, lower case unlike its
    // siblings.
    protected String hardTokenSN;
    // The explicit names CAKey and ManufacturerID must match the @WebParam names on getUInfo in
    // the service interface.
    @XmlElement(name = "CAKey")
    protected String caKey;
    @XmlElement(name = "ManufacturerID")
    protected String manufacturerID;

    

    public String getHardTokenSN() {
        return hardTokenSN;
    }

    public void setHardTokenSN(String value) {
        this.hardTokenSN = value;
    }

    public String getCAKey() {
        return caKey;
    }

    public void setCAKey(String value) {
        this.caKey = value;
    }

    public String getManufacturerID() {
        return manufacturerID;
    }

    public void setManufacturerID(String value) {
        this.manufacturerID = value;
    }

}
