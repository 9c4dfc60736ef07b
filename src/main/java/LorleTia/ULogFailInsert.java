package LorleTia;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "data"
})
@XmlRootElement(name = "ULogFailInsert")
public class ULogFailInsert {

    // byte[] binds as xs:base64Binary; the element is named data, matching the uLogFailInsert
    // parameter.
    protected byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] value) {
        this.data = value;
    }

}
