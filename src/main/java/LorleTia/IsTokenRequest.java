/*
 * Request wrapper for IsTokenRequest, carrying one long value named uretimId.
 */
package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "uretimId"
})
@XmlRootElement(name = "IsTokenRequest")
public class IsTokenRequest {

    // As a primitive long it is sent as 0 when never set, since it can't be left empty.
    protected long uretimId;


    public long getUretimId(){
        return uretimId;
    }

    public void setUretimId(long value){
        this.uretimId = value;
    }

}
