/*
 * Carries one boolean ULogFailInsertResult as a JAXB root element.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uLogFailInsertResult"
})
@XmlRootElement(name = "ULogFailInsertResponse")
public class ULogFailInsertResponse {

    // The field starts with a lower-case u, so the getter is isULogFailInsertResult, and a missing
    // element reads as false.
    @XmlElement(name = "ULogFailInsertResult")
    protected boolean uLogFailInsertResult;

    public boolean isULogFailInsertResult() {
        return uLogFailInsertResult;
    }

    public void setULogFailInsertResult(boolean value) {
        this.uLogFailInsertResult = value;
    }

}
