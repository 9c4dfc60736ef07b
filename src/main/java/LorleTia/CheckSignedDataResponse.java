/*
 * Response wrapper for CheckSignedData; JAXB reads the operation's single boolean answer into its
 * field.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "checkSignedDataResult"
})
@XmlRootElement(name = "CheckSignedDataResponse")
public class CheckSignedDataResponse {

    // A primitive field has no null state, so if the reply has no CheckSignedDataResult element
    // the value stays at Java's default of false.
    @XmlElement(name = "CheckSignedDataResult")
    protected boolean checkSignedDataResult;

    
    public boolean isCheckSignedDataResult() {
        return checkSignedDataResult;
    }

    
    public void setCheckSignedDataResult(boolean value) {
        this.checkSignedDataResult = value;
    }

}
