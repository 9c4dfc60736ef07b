/*
 * Carries the RequestValidation result as a JAXB root element holding one ArrayOfString value.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "requestValidationResult"
})
@XmlRootElement(name = "RequestValidationResponse")
public class RequestValidationResponse {

    // Stays null when the response has no RequestValidationResult element, so reading it needs a
    // null check.
    @XmlElement(name = "RequestValidationResult")
    protected ArrayOfString requestValidationResult;

    public ArrayOfString getRequestValidationResult() {
        return requestValidationResult;
    }

    public void setRequestValidationResult(ArrayOfString value) {
        this.requestValidationResult = value;
    }

}
