/*
 * JAXB bean for a file attached to a console message: name, md5, the raw pdf bytes and two boolean
 * flags, written in propOrder order.
 */
package it.wki.sispac.carrier.external.commanager;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Document sent with a fax or a letter, with its MD5 in hex.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wkAttachment", namespace = "http://ws.commanager.wki.it/", propOrder = {"name", "md5", "pdf", "delete", "checkPdfACompliance"})
public class WkAttachment {

    protected String name;
    // A string the caller fills in. Nothing here derives it from pdf, so replacing pdf without
    // setting md5 again leaves the two out of step.
    protected String md5;
    // Marshalled as base64. The getter and setter pass the array itself, not a copy, so later
    // writes to it change what is sent.
    protected byte[] pdf;
    // Primitive booleans default to false and are always written, unlike the Boolean wrappers in
    // the request beans of the other package.
    protected boolean delete;
    protected boolean checkPdfACompliance;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String value) {
        this.md5 = value;
    }

    public byte[] getPdf() {
        return pdf;
    }

    public void setPdf(byte[] value) {
        this.pdf = value;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean value) {
        this.delete = value;
    }

    public boolean isCheckPdfACompliance() {
        return checkPdfACompliance;
    }

    public void setCheckPdfACompliance(boolean value) {
        this.checkPdfACompliance = value;
    }
}
