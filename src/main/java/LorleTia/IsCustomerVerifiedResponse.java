/*
 * Response wrapper for isCustomerVerified, holding a single String result.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "isCustomerVerifiedResult"
})
@XmlRootElement(name = "isCustomerVerifiedResponse")
public class IsCustomerVerifiedResponse {

    // No @XmlElement, so the element name is the field name isCustomerVerifiedResult; it is null
    // when absent.
    protected String isCustomerVerifiedResult;


    public String getIsCustomerVerifiedResult() {
        return isCustomerVerifiedResult;
    }


    public void setIsCustomerVerifiedResult(String value) {
        this.isCustomerVerifiedResult = value;
    }

}
