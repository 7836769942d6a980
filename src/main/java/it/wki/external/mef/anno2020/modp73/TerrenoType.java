/*
 * Describes one land holding: two income figures, a title, days and percentage of possession, a
 * rent value, a special-case code and three box markers. These are written in the propOrder
 * sequence. Figures are kept as strings and boxes as boxed Bytes, exactly as the caller supplies
 * them, and no method relates one field to another.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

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

    @XmlElement(name = "RedDominicale")
    protected String redDominicale;
    @XmlElement(name = "Titolo")
    protected String titolo;
    @XmlElement(name = "RedAgrario")
    protected String redAgrario;
    // Days and percentage of possession are strings, so no range check is applied to either value
    // here.
    @XmlElement(name = "GiorniPossesso")
    protected String giorniPossesso;
    @XmlElement(name = "PercPossesso")
    protected String percPossesso;
    @XmlElement(name = "CanoneVincolistico")
    protected String canoneVincolistico;
    @XmlElement(name = "CasiParticolari")
    protected String casiParticolari;
    // The three box fields are boxed Byte: null leaves the element out, and unboxing one into a
    // primitive byte without a null check throws NullPointerException.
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
