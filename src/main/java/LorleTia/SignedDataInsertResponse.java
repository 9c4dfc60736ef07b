/*
 * Carries the boolean result of a SignedDataInsert call as a JAXB root element.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "signedDataInsertResult"
})
@XmlRootElement(name = "SignedDataInsertResponse")
public class SignedDataInsertResponse {

    // Unmarshals to false when the element is missing, which is the same as a reported false.
    @XmlElement(name = "SignedDataInsertResult")
    protected boolean signedDataInsertResult;

    public boolean isSignedDataInsertResult() {
        return signedDataInsertResult;
    }

    public void setSignedDataInsertResult(boolean value) {
        this.signedDataInsertResult = value;
    }

}
