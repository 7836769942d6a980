package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements inherited from WkMessageType are written before cover-text. cover-text is optional and
 * stays null when absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FaxType", propOrder = {"coverText"})
public class FaxType extends WkMessageType {

    @XmlElement(name = "cover-text")
    protected String coverText;

    public String getCoverText() {
        return coverText;
    }

    public void setCoverText(String value) {
        this.coverText = value;
    }
}
