/*
 * Extends WkMessageType with two SMS elements, an optional sender description and the message
 * text, which follow the inherited content in the order from-description, then text.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmsType", propOrder = {"fromDescription", "text"})
public class SmsType extends WkMessageType {

    // Both fields are optional, so either getter may return null when its element is absent.
    @XmlElement(name = "from-description")
    protected String fromDescription;
    @XmlElement(name = "text")
    protected String text;

    public String getFromDescription() {
        return fromDescription;
    }

    public void setFromDescription(String value) {
        this.fromDescription = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }
}
