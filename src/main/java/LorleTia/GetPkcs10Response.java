/*
 * Request wrapper for the GetPkcs10Response operation, carrying one messageId string.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "messageId"
})
@XmlRootElement(name = "GetPkcs10Response")
public class GetPkcs10Response {

    // Has no @XmlElement, so the element name is taken from the field name, messageId.
    protected String messageId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String value) {
        this.messageId = value;
    }

}
