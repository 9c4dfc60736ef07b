/*
 * Response wrapper for IsTokenRequest, holding its boolean answer.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "isTokenRequestResult"
})
@XmlRootElement(name = "IsTokenRequestResponse")
public class IsTokenRequestResponse {

    // Read from IsTokenRequestResult; if the reply omits it the primitive stays false.
    @XmlElement(name = "IsTokenRequestResult")
    protected boolean isTokenRequestResult;

    // The boolean getter is formed as "is" plus the property name, hence the doubled Is.
    public boolean isIsTokenRequestResult() {
        return isTokenRequestResult;
    }

    public void setIsTokenRequestResult(boolean value) {
        this.isTokenRequestResult = value;
    }

}
