/*
 * JAXB-bound SMS payload for the commanager message service. It adds a sender label and a text
 * body to the fields inherited from WkMessage, and marshals them directly from the fields,
 * senderDescription first and then text.
 */
package it.wki.sispac.carrier.external.commanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Text message; senderDescription stands in for the sender number.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wkMessageSMS", namespace = "http://ws.commanager.wki.it/", propOrder = {"senderDescription", "text"})
public class WkMessageSMS extends WkMessage {

    protected String senderDescription;
    // Message body, stored exactly as given; the setter makes no null or length check.
    protected String text;

    public String getSenderDescription() {
        return senderDescription;
    }

    public void setSenderDescription(String value) {
        this.senderDescription = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }
}
