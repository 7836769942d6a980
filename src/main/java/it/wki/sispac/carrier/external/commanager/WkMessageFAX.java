/*
 * Fax message: the shared WkMessage fields followed by faxCoverType, faxCoverText and one
 * WkAttachment, in that element order. ConsoleWS2.sendFax takes it.
 */
package it.wki.sispac.carrier.external.commanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Fax with an optional cover page.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wkMessageFAX", namespace = "http://ws.commanager.wki.it/", propOrder = {"faxCoverType", "faxCoverText", "attachment"})
public class WkMessageFAX extends WkMessage {

    // The cover fields are free strings; no faxCoverType value is checked here.
    protected String faxCoverType;
    protected String faxCoverText;
    // A single WkAttachment, not a list, so one fax carries at most one file.
    protected WkAttachment attachment;

    public String getFaxCoverType() {
        return faxCoverType;
    }

    public void setFaxCoverType(String value) {
        this.faxCoverType = value;
    }

    public String getFaxCoverText() {
        return faxCoverText;
    }

    public void setFaxCoverText(String value) {
        this.faxCoverText = value;
    }

    public WkAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(WkAttachment value) {
        this.attachment = value;
    }
}
