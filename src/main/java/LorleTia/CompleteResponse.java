/*
 * Response wrapper that holds the int result of the Complete operation.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "completeResult"
})
@XmlRootElement(name = "CompleteResponse")
public class CompleteResponse {

    // Being a primitive int, the result reads as 0 when the element is missing from the reply, so
    // it can't be told apart from a real 0.
    @XmlElement(name = "CompleteResult")
    protected int completeResult;


    public int getCompleteResult() {
        return completeResult;
    }

    public void setCompleteResult(int value) {
        this.completeResult = value;
    }

}
