/*
 * Request wrapper for the CheckSignedData SOAP operation, bound by JAXB through its field, with
 * the hard token serial as its one child element.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "hardTokenSN"
})
@XmlRootElement(name = "CheckSignedData")
public class CheckSignedData {

    // The explicit name writes the element as HardTokenSN, while the Java field stays lower camel
    // case.
    @XmlElement(name = "HardTokenSN")
    protected String hardTokenSN;

    
    public String getHardTokenSN() {
        return hardTokenSN;
    }

    
    public void setHardTokenSN(String value) {
        this.hardTokenSN = value;
    }

}
