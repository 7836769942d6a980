/*
 * JAXB bean for the body of the trasmetti operation: a file name, its binary content and an
 * optional type string, written in the order nomeFile, file, tipoFile.
 */
package it.wki.sispac.carrier.external.sdicoop;

import javax.activation.DataHandler;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlMimeType;
import javax.xml.bind.annotation.XmlType;

/**
 * File trasmesso: nome, contenuto e tipo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileType", propOrder = {
    "nomeFile",
    "file",
    "tipoFile"
})
public class FileType {

    @XmlElement(name = "NomeFile", required = true)
    protected String nomeFile;
    // A DataHandler with an octet-stream MIME type lets the content come from any DataSource
    // rather than a byte array held in memory. It goes inline as base64 unless MTOM attachments
    // are enabled on the port.
    @XmlElement(name = "File", required = true)
    @XmlMimeType("application/octet-stream")
    protected DataHandler file;
    // Not required, so a null value produces no TipoFile element.
    @XmlElement(name = "TipoFile")
    protected String tipoFile;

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

    public String getTipoFile() {
        return tipoFile;
    }

    public void setTipoFile(String value) {
        this.tipoFile = value;
    }

}
