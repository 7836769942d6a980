/*
 * Holds authorisation data as a JAXB bean bound by field to the InfoAutorizzazioneLul XML type. It
 * has four strings, two xs:dateTime calendars and one int, written in the order propOrder fixes.
 * The getters and setters read and write the fields without checks.
 */
package it.wki.sispac.carrier.external.ark.serviceLUL;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for InfoAutorizzazioneLul complex type.
 * The authorisation of the book (libro unico) the pages are numbered under.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InfoAutorizzazioneLul", propOrder = {
    "codiceApplicativo",
    "numeroAutorizzazione",
    "descrizione",
    "dataConcessione",
    "dataScadenza",
    "provincia",
    "numeroPaginaIniziale"
})
public class InfoAutorizzazioneLul {

    @XmlElement(name = "CodiceApplicativo")
    protected String codiceApplicativo;
    @XmlElement(name = "NumeroAutorizzazione")
    protected String numeroAutorizzazione;
    @XmlElement(name = "Descrizione")
    protected String descrizione;
    // Nothing compares the two dates, so a DataScadenza earlier than DataConcessione is stored and
    // sent as is. Either date left null is omitted.
    @XmlElement(name = "DataConcessione")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataConcessione;
    @XmlElement(name = "DataScadenza")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataScadenza;
    @XmlElement(name = "Provincia")
    protected String provincia;
    // Being an int, this is always written, and it reads as 0 when the element is absent from an
    // incoming message. A 0 therefore cannot be told apart from a missing value.
    @XmlElement(name = "NumeroPaginaIniziale")
    protected int numeroPaginaIniziale;

    public String getCodiceApplicativo() {
        return codiceApplicativo;
    }

    public void setCodiceApplicativo(String value) {
        this.codiceApplicativo = value;
    }

    public String getNumeroAutorizzazione() {
        return numeroAutorizzazione;
    }

    public void setNumeroAutorizzazione(String value) {
        this.numeroAutorizzazione = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    public XMLGregorianCalendar getDataConcessione() {
        return dataConcessione;
    }

    // Keeps the caller's calendar object rather than a copy, so changing that object afterwards
    // changes this record.
    public void setDataConcessione(XMLGregorianCalendar value) {
        this.dataConcessione = value;
    }

    public XMLGregorianCalendar getDataScadenza() {
        return dataScadenza;
    }

    public void setDataScadenza(XMLGregorianCalendar value) {
        this.dataScadenza = value;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String value) {
        this.provincia = value;
    }

    public int getNumeroPaginaIniziale() {
        return numeroPaginaIniziale;
    }

    public void setNumeroPaginaIniziale(int value) {
        this.numeroPaginaIniziale = value;
    }
}
