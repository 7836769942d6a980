/*
 * Binds ten optional elements of a Terreno_Type XML node through JAXB field access: seven as text
 * and three Casella flags as Byte. The getters and setters only read or replace a field. No field
 * is validated or derived from another, and propOrder alone decides the order in which the
 * elements are written.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts Titolo between RedDominicale and RedAgrario. Output follows this list, so moving
 * a field within the class does not change the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Terreno_Type", propOrder = {
    "redDominicale",
    "titolo",
    "redAgrario",
    "giorniPossesso",
    "percPossesso",
    "canoneVincolistico",
    "casiParticolari",
    "casellaContinuazione",
    "casellaImuNonDovuta",
    "casellaColtivatoreDiretto"
})
public class TerrenoType {

    // GiorniPossesso, PercPossesso and the Red values are plain Strings, so a value such as "365"
    // or "100" stays text. Any arithmetic must parse it and cope with null.
    @XmlElement(name = "RedDominicale")
    protected String redDominicale;
    @XmlElement(name = "Titolo")
    protected String titolo;
    @XmlElement(name = "RedAgrario")
    protected String redAgrario;
    @XmlElement(name = "GiorniPossesso")
    protected String giorniPossesso;
    @XmlElement(name = "PercPossesso")
    protected String percPossesso;
    @XmlElement(name = "CanoneVincolistico")
    protected String canoneVincolistico;
    @XmlElement(name = "CasiParticolari")
    protected String casiParticolari;
    // The three Casella fields are boxed Byte, so a missing element reads as null and stays
    // distinct from an explicit 0. Unboxing one without a null check throws NullPointerException.
    @XmlElement(name = "CasellaContinuazione")
    protected Byte casellaContinuazione;
    @XmlElement(name = "CasellaImuNonDovuta")
    protected Byte casellaImuNonDovuta;
    @XmlElement(name = "CasellaColtivatoreDiretto")
    protected Byte casellaColtivatoreDiretto;

    public String getRedDominicale() {
        return redDominicale;
    }

    public void setRedDominicale(String value) {
        this.redDominicale = value;
    }

    public String getTitolo() {
        return titolo;
    }

    public void setTitolo(String value) {
        this.titolo = value;
    }

    public String getRedAgrario() {
        return redAgrario;
    }

    public void setRedAgrario(String value) {
        this.redAgrario = value;
    }

    public String getGiorniPossesso() {
        return giorniPossesso;
    }

    public void setGiorniPossesso(String value) {
        this.giorniPossesso = value;
    }

    public String getPercPossesso() {
        return percPossesso;
    }

    public void setPercPossesso(String value) {
        this.percPossesso = value;
    }

    public String getCanoneVincolistico() {
        return canoneVincolistico;
    }

    public void setCanoneVincolistico(String value) {
        this.canoneVincolistico = value;
    }

    public String getCasiParticolari() {
        return casiParticolari;
    }

    public void setCasiParticolari(String value) {
        this.casiParticolari = value;
    }

    public Byte getCasellaContinuazione() {
        return casellaContinuazione;
    }

    public void setCasellaContinuazione(Byte value) {
        this.casellaContinuazione = value;
    }

    public Byte getCasellaImuNonDovuta() {
        return casellaImuNonDovuta;
    }

    public void setCasellaImuNonDovuta(Byte value) {
        this.casellaImuNonDovuta = value;
    }

    public Byte getCasellaColtivatoreDiretto() {
        return casellaColtivatoreDiretto;
    }

    public void setCasellaColtivatoreDiretto(Byte value) {
        this.casellaColtivatoreDiretto = value;
    }

}
