/*
 * Binds one onere element: six text elements and a decimal importo. JAXB reads and writes them
 * directly through the fields, and the accessors apply no check.
 */
package it.wki.external.webdesk.oneri;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This list also fixes the output order, with codiceMnemonico first and codiceAllegato last. Every
 * bound field must appear here, or JAXB context creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OnereType", propOrder = {
    "codiceMnemonico",
    "tipoSoggetto",
    "codiceInterno",
    "codice",
    "descrizione",
    "importo",
    "codiceAllegato"
})
public class OnereType {

    @XmlElement(name = "codiceMnemonico")
    protected String codiceMnemonico;
    @XmlElement(name = "tipoSoggetto")
    protected String tipoSoggetto;
    @XmlElement(name = "codiceInterno")
    protected String codiceInterno;
    @XmlElement(name = "codice")
    protected String codice;
    @XmlElement(name = "descrizione")
    protected String descrizione;
    // importo is a BigDecimal, so the decimal text is kept exactly with its scale: 120.50 is read
    // with scale 2 and written back as 120.50, with no binary rounding. A null value means the
    // element is absent, and nothing is written for it.
    @XmlElement(name = "importo")
    protected BigDecimal importo;
    @XmlElement(name = "codiceAllegato")
    protected String codiceAllegato;

    public String getCodiceMnemonico() {
        return codiceMnemonico;
    }

    public void setCodiceMnemonico(String value) {
        this.codiceMnemonico = value;
    }

    public String getTipoSoggetto() {
        return tipoSoggetto;
    }

    public void setTipoSoggetto(String value) {
        this.tipoSoggetto = value;
    }

    public String getCodiceInterno() {
        return codiceInterno;
    }

    public void setCodiceInterno(String value) {
        this.codiceInterno = value;
    }

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public void setImporto(BigDecimal value) {
        this.importo = value;
    }

    public String getCodiceAllegato() {
        return codiceAllegato;
    }

    public void setCodiceAllegato(String value) {
        this.codiceAllegato = value;
    }

}
