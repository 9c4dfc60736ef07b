/*
 * Response wrapper for GetUInfo whose only content is a nested UInfo object.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getUInfoResult"
})
@XmlRootElement(name = "GetUInfoResponse")
public class GetUInfoResponse {

    // Unmarshalled from the GetUInfoResult element; if the reply lacks it the field and its getter
    // return null.
    @XmlElement(name = "GetUInfoResult")
    protected UInfo getUInfoResult;

    public UInfo getGetUInfoResult() {
        return getUInfoResult;
    }

    public void setGetUInfoResult(UInfo value) {
        this.getUInfoResult = value;
    }

}
