/*
 * Carries the boolean result of a Pkcs10Request call as a JAXB root element.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pkcs10RequestResult"
})
@XmlRootElement(name = "Pkcs10RequestResponse")
public class Pkcs10RequestResponse {

    // A missing element unmarshals to false, which cannot be told apart from an explicit false
    // from the service.
    @XmlElement(name = "Pkcs10RequestResult")
    protected boolean pkcs10RequestResult;

    public boolean isPkcs10RequestResult() {
        return pkcs10RequestResult;
    }

    public void setPkcs10RequestResult(boolean value) {
        this.pkcs10RequestResult = value;
    }

}
