/*
 * Request wrapper for the Complete operation, whose only element is the caKey string.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "caKey"
})
@XmlRootElement(name = "Complete")
public class Complete {

    // Without @XmlElement, field access makes JAXB use the field name, so the element is written
    // as caKey.
    protected String caKey;

    public String getCaKey() {
        return caKey;
    }

    public void setCaKey(String value) {
        this.caKey = value;
    }

}
