/*
 * Message for ConsoleWS2.sendRol: the WkMessage fields, then one WkAttachment and the
 * returnReceipt flag, in that order.
 */
package it.wki.sispac.carrier.external.commanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Registered letter sent on line, with or without return receipt.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wkMessageROL", namespace = "http://ws.commanager.wki.it/", propOrder = {"attachment", "returnReceipt"})
public class WkMessageROL extends WkMessage {

    protected WkAttachment attachment;
    // Primitive boolean: false unless set and always written, so a request where it was never set
    // sends an explicit false.
    protected boolean returnReceipt;

    public WkAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(WkAttachment value) {
        this.attachment = value;
    }

    public boolean isReturnReceipt() {
        return returnReceipt;
    }

    public void setReturnReceipt(boolean value) {
        this.returnReceipt = value;
    }
}
