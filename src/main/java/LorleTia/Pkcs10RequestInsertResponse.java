/*
 * Carries the single string result of a Pkcs10RequestInsert call as a JAXB root element.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "pkcs10RequestInsertResult"
})
@XmlRootElement(name = "Pkcs10RequestInsertResponse")
public class Pkcs10RequestInsertResponse {

    // The element name is capitalized while the field is not, and propOrder lists the field name,
    // so renaming the field means updating propOrder too.
    @XmlElement(name = "Pkcs10RequestInsertResult")
    protected String pkcs10RequestInsertResult;

    public String getPkcs10RequestInsertResult() {
        return pkcs10RequestInsertResult;
    }

    public void setPkcs10RequestInsertResult(String value) {
        this.pkcs10RequestInsertResult = value;
    }

}
