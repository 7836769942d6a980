/*
 * Message for ConsoleWS2.sendLol: the WkMessage fields plus a single WkAttachment written after
 * them.
 */
package it.wki.sispac.carrier.external.commanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Letter sent on line.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wkMessageLOL", namespace = "http://ws.commanager.wki.it/", propOrder = {"attachment"})
public class WkMessageLOL extends WkMessage {

    // Only one file fits per message, since this is a single WkAttachment; null leaves the element
    // out.
    protected WkAttachment attachment;

    public WkAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(WkAttachment value) {
        this.attachment = value;
    }
}
