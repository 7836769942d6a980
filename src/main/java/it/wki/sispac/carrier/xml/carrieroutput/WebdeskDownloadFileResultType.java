/*
 * JAXB-bound download result holding two int counts and an optional wrapper of rejected document
 * guids, marshalled in the order processed, error, rejected-files. The outer class only stores
 * values; the nested RejectedFiles owns the guid list and creates it on first access.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Result of webdesk-download-doc3: the documents processed and in error, and the guids of the
 * documents that could not be downloaded.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebdeskDownloadFileResultType", propOrder = {
    "processed",
    "error",
    "rejectedFiles"
})
public class WebdeskDownloadFileResultType {

    // Bound by field name to the element processed; as a primitive it reads 0 when the element is
    // absent.
    protected int processed;
    protected int error;
    // Stays null unless set or unmarshalled, and JAXB writes no rejected-files element for a null
    // value.
    @XmlElement(name = "rejected-files")
    protected WebdeskDownloadFileResultType.RejectedFiles rejectedFiles;

    public int getProcessed() {
        return processed;
    }

    public void setProcessed(int value) {
        this.processed = value;
    }

    public int getError() {
        return error;
    }

    public void setError(int value) {
        this.error = value;
    }

    public WebdeskDownloadFileResultType.RejectedFiles getRejectedFiles() {
        return rejectedFiles;
    }

    public void setRejectedFiles(WebdeskDownloadFileResultType.RejectedFiles value) {
        this.rejectedFiles = value;
    }

    /**
     * The guids of the rejected documents.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "guid"
    })
    public static class RejectedFiles {

        protected List<String> guid;

        // Returns the live list, created empty on the first call, so callers add guids to it
        // directly because there is no setter; each string becomes one guid element.
        public List<String> getGuid() {
            if (guid == null) {
                guid = new ArrayList<String>();
            }
            return this.guid;
        }

    }
}
