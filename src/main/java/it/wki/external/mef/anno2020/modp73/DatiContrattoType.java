/*
 * Holds the registration details of a contract as six optional XML elements, each kept as raw
 * text. JAXB binds the fields directly and writes them in propOrder sequence. Nothing here parses
 * or checks a value, so a date or number is read and written exactly as it appears in the
 * document, and a missing element stays null.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Output order follows propOrder, not the order in which fields are declared or set by callers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Contratto_Type", propOrder = {
    "dataRegContratto",
    "serieContratto",
    "numeroContratto",
    "sottonumero",
    "codiceUfficio",
    "identificativoContratto"
})
public class DatiContrattoType {

    // Kept as a String, so no date format is enforced on read or write; a caller needing a date
    // must parse it.
    @XmlElement(name = "DataRegContratto")
    protected String dataRegContratto;
    @XmlElement(name = "SerieContratto")
    protected String serieContratto;
    // Being text, a value such as 00123 keeps its leading zeros through a round trip, which a
    // numeric type would lose.
    @XmlElement(name = "NumeroContratto")
    protected String numeroContratto;
    @XmlElement(name = "Sottonumero")
    protected String sottonumero;
    @XmlElement(name = "CodiceUfficio")
    protected String codiceUfficio;
    @XmlElement(name = "IdentificativoContratto")
    protected String identificativoContratto;

    public String getDataRegContratto() {
        return dataRegContratto;
    }

    public void setDataRegContratto(String value) {
        this.dataRegContratto = value;
    }

    public String getSerieContratto() {
        return serieContratto;
    }

    public void setSerieContratto(String value) {
        this.serieContratto = value;
    }

    public String getNumeroContratto() {
        return numeroContratto;
    }

    public void setNumeroContratto(String value) {
        this.numeroContratto = value;
    }

    public String getSottonumero() {
        return sottonumero;
    }

    public void setSottonumero(String value) {
        this.sottonumero = value;
    }

    public String getCodiceUfficio() {
        return codiceUfficio;
    }

    public void setCodiceUfficio(String value) {
        this.codiceUfficio = value;
    }

    public String getIdentificativoContratto() {
        return identificativoContratto;
    }

    public void setIdentificativoContratto(String value) {
        this.identificativoContratto = value;
    }

}
