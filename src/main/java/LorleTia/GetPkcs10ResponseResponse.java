/*
 * Response wrapper for GetPkcs10Response; the operation name already ends in Response, which is
 * why this class and its element repeat the word.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getPkcs10ResponseResult"
})
@XmlRootElement(name = "GetPkcs10ResponseResponse")
public class GetPkcs10ResponseResponse {

    // Holds the String answer under the element GetPkcs10ResponseResult; it stays null when the
    // reply has no such element.
    @XmlElement(name = "GetPkcs10ResponseResult")
    protected String getPkcs10ResponseResult;


    public String getGetPkcs10ResponseResult() {
        return getPkcs10ResponseResult;
    }

    public void setGetPkcs10ResponseResult(String value) {
        this.getPkcs10ResponseResult = value;
    }

}
