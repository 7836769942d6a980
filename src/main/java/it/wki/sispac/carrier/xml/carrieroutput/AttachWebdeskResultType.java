/*
 * JAXB binding for the outcome of an attachment download: three counters and a list of
 * oneri-attach entries, each with an attachment code. Counters and entries are set independently.
 * Nothing here keeps total equal to processed plus error, or to the number of entries, so the code
 * that fills this result must keep them consistent.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Result of webdesk-oneri-attach-download: the counts, and per attachment code the file written or
 * the error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachWebdeskResultType", propOrder = {
    "total",
    "processed",
    "error",
    "oneriAttach"
})
public class AttachWebdeskResultType {

    // Primitive ints, so each counter defaults to 0 and is written on output even when never set.
    protected int total;
    protected int processed;
    protected int error;
    @XmlElement(name = "oneri-attach")
    protected List<AttachWebdeskResultType.OneriAttach> oneriAttach;

    public int getTotal() {
        return total;
    }

    public void setTotal(int value) {
        this.total = value;
    }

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

    // Lazy list: never null, and entries added to the returned list are the ones marshalled.
    public List<AttachWebdeskResultType.OneriAttach> getOneriAttach() {
        if (oneriAttach == null) {
            oneriAttach = new ArrayList<AttachWebdeskResultType.OneriAttach>();
        }
        return this.oneriAttach;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "attachCode",
        "attachFile",
        "attachError"
    })
    public static class OneriAttach {

        // All three children are optional strings; an entry without attach-file or attach-error
        // keeps null there, and that element is left out on output.
        @XmlElement(name = "attach-code")
        protected String attachCode;
        @XmlElement(name = "attach-file")
        protected String attachFile;
        @XmlElement(name = "attach-error")
        protected String attachError;

        public String getAttachCode() {
            return attachCode;
        }

        public void setAttachCode(String value) {
            this.attachCode = value;
        }

        public String getAttachFile() {
            return attachFile;
        }

        public void setAttachFile(String value) {
            this.attachFile = value;
        }

        public String getAttachError() {
            return attachError;
        }

        public void setAttachError(String value) {
            this.attachError = value;
        }

    }
}
