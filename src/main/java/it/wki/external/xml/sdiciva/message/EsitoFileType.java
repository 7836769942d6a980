/*
 * Data holder that JAXB fills from, and writes to, the outcome message of a transmitted file: file
 * type, outcome code, reception time, archive reference, error list, message ids and a note. It
 * has no logic. Each getter returns its field as bound and each setter overwrites it, so a field
 * absent from the XML stays null.
 */
package it.wki.external.xml.sdiciva.message;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read and write the protected fields directly, not through the accessors.
 * propOrder fixes the order the child elements are written in and must list every mapped field, so
 * a new field has to be added here too or the JAXB context fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EsitoFileType", propOrder = {
    "tipoFile",
    "esito",
    "dataOraRicezione",
    "rifArchivio",
    "listaErrori",
    "messageID",
    "pecMessageID",
    "note"
})
public class EsitoFileType {

    @XmlElement(name = "TipoFile")
    protected String tipoFile;
    @XmlElement(name = "Esito")
    protected EsitoType esito;
    // Mapped as xs:dateTime, so the XMLGregorianCalendar keeps a time zone only if the message
    // carries one.
    @XmlElement(name = "DataOraRicezione")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataOraRicezione;
    @XmlElement(name = "RifArchivio")
    protected RifArchivioType rifArchivio;
    @XmlElement(name = "ListaErrori")
    protected ListaErroriType listaErrori;
    @XmlElement(name = "MessageID")
    protected String messageID;
    @XmlElement(name = "PECMessageID")
    protected String pecMessageID;
    @XmlElement(name = "Note")
    protected String note;

    public String getTipoFile() {
        return tipoFile;
    }

    public void setTipoFile(String value) {
        this.tipoFile = value;
    }

    public EsitoType getEsito() {
        return esito;
    }

    public void setEsito(EsitoType value) {
        this.esito = value;
    }

    public XMLGregorianCalendar getDataOraRicezione() {
        return dataOraRicezione;
    }

    public void setDataOraRicezione(XMLGregorianCalendar value) {
        this.dataOraRicezione = value;
    }

    public RifArchivioType getRifArchivio() {
        return rifArchivio;
    }

    public void setRifArchivio(RifArchivioType value) {
        this.rifArchivio = value;
    }

    public ListaErroriType getListaErrori() {
        return listaErrori;
    }

    public void setListaErrori(ListaErroriType value) {
        this.listaErrori = value;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String value) {
        this.messageID = value;
    }

    public String getPECMessageID() {
        return pecMessageID;
    }

    public void setPECMessageID(String value) {
        this.pecMessageID = value;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String value) {
        this.note = value;
    }

}
