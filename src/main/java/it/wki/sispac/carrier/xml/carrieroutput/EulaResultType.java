/*
 * Binds one codecvv2 string; with no @XmlElement the field name itself becomes the element name,
 * so renaming the field changes the XML.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EulaResultType", propOrder = { "codecvv2" })
public class EulaResultType {

    protected String codecvv2;

    public String getCodecvv2() {
        return codecvv2;
    }

    public void setCodecvv2(String value) {
        this.codecvv2 = value;
    }
}
