/*
 * Maps the RequestValidation root element for JAXB with two string fields written in propOrder
 * order.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tcKimlik",
    "securityCode"
})
@XmlRootElement(name = "RequestValidation")
public class RequestValidation {

    // There is no @XmlElement here, so element names match the lower-case field names, unlike the
    // capitalized names in the response classes.
    protected String tcKimlik;
    protected String securityCode;

    public String getTcKimlik() {
        return tcKimlik;
    }

    public void setTcKimlik(String value) {
        this.tcKimlik = value;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String value) {
        this.securityCode = value;
    }

}
