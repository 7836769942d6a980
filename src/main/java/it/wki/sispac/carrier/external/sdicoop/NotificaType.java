/*
 * JAXB bean for the optional Notifica part of RispostaEsitoType: a file name and binary content,
 * both marked required and bound in the order nomeFile, then file.
 */
package it.wki.sispac.carrier.external.sdicoop;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlType;

/**
 * Notifica sul file: nome e contenuto.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NotificaType", propOrder = {
    "nomeFile",
    "file"
})
public class NotificaType {

    @XmlElement(name = "NomeFile", required = true)
    protected String nomeFile;
    // Bound the same way as FileType.file; callers read the bytes through the DataHandler, for
    // example with its getInputStream().
    @XmlElement(name = "File", required = true)
    @XmlMimeType("application/octet-stream")
    protected DataHandler file;

    public String getNomeFile() {
        return nomeFile;
    }

    public void setNomeFile(String value) {
        this.nomeFile = value;
    }

    public DataHandler getFile() {
        return file;
    }

    public void setFile(DataHandler value) {
        this.file = value;
    }

}
