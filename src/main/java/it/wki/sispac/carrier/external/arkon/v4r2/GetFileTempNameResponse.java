/*
 * Wraps the GetFileTempNameResponse root element, whose single GetFileTempNameResult child is read
 * as a plain string.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getFileTempNameResult"
})
@XmlRootElement(name = "GetFileTempNameResponse")
public class GetFileTempNameResponse {

    // Null when the result element is absent; an empty element yields an empty string instead.
    @XmlElement(name = "GetFileTempNameResult")
    protected String getFileTempNameResult;

    
    public String getGetFileTempNameResult() {
        return getFileTempNameResult;
    }

    
    public void setGetFileTempNameResult(String value) {
        this.getFileTempNameResult = value;
    }

}
