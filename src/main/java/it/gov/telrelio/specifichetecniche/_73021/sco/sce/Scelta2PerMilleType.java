/*
 * JAXB binding for Scelta2PerMille_Type with four optional elements, written in the order Codice,
 * Firma, SceltaNonEffettuata, Anomalia. It does not extend FirmaType, so Firma here is a plain
 * Byte field of its own.
 */
package it.gov.telrelio.specifichetecniche._73021.sco.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not element names. Every mapped field must appear in it, or
 * JAXB rejects the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scelta2PerMille_Type", propOrder = {
    "codice",
    "firma",
    "sceltaNonEffettuata",
    "anomalia"
})
public class Scelta2PerMilleType {

    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "Firma")
    protected Byte firma;
    @XmlElement(name = "SceltaNonEffettuata")
    protected Byte sceltaNonEffettuata;
    @XmlElement(name = "Anomalia")
    protected String anomalia;
    public String getCodice() {
        return codice;
    }
    public void setCodice(String value) {
        this.codice = value;
    }
    public Byte getFirma() {
        return firma;
    }
    public void setFirma(Byte value) {
        this.firma = value;
    }
    public Byte getSceltaNonEffettuata() {
        return sceltaNonEffettuata;
    }
    public void setSceltaNonEffettuata(Byte value) {
        this.sceltaNonEffettuata = value;
    }
    public String getAnomalia() {
        return anomalia;
    }
    public void setAnomalia(String value) {
        this.anomalia = value;
    }

}
