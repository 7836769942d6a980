/*
 * Carries the data of one building row as a JAXB object: Rendita, use, days and percentage of
 * ownership, rent data, special-case codes and three flags. Fields are bound directly, so the
 * twelve elements are written in the exact order of propOrder, and the getters and setters only
 * give Java code access to them. Only Utilizzo is marked required; every other element may be
 * absent and then reads as null.
 */
package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fabbricato_Ord_Type", propOrder = {
    "rendita",
    "utilizzo",
    "giorniPossesso",
    "percPossesso",
    "codiceCanone",
    "canoneLocazione",
    "casiParticolari",
    "casellaContinuazione",
    "codiceComune",
    "opzioneCedolare",
    "casellaCasiPartImu",
    "statoEmergenza"
})
public class FabbricatoOrdType {

    // Amounts, days and percentages are kept as strings. For example, a percentage of 50 arrives
    // as the text "50", and any arithmetic must parse it first.
    @XmlElement(name = "Rendita")
    protected String rendita;
    // This element is marked required, but the setter accepts null, and no check is made in this
    // class.
    @XmlElement(name = "Utilizzo", required = true)
    protected String utilizzo;
    // Days of ownership are text as well, so a range check such as limiting the value to the days
    // in a year belongs to the caller.
    @XmlElement(name = "GiorniPossesso")
    protected String giorniPossesso;
    @XmlElement(name = "PercPossesso")
    protected String percPossesso;
    @XmlElement(name = "CodiceCanone")
    protected String codiceCanone;
    @XmlElement(name = "CanoneLocazione")
    protected String canoneLocazione;
    @XmlElement(name = "CasiParticolari")
    protected String casiParticolari;
    // The three flag elements use a boxed Byte so that an absent flag stays null rather than
    // reading as 0.
    @XmlElement(name = "CasellaContinuazione")
    protected Byte casellaContinuazione;
    @XmlElement(name = "CodiceComune")
    protected String codiceComune;
    @XmlElement(name = "OpzioneCedolare")
    protected Byte opzioneCedolare;
    // Unlike the other flags, CasellaCasiPartImu is text, so its value is not limited to the range
    // of a byte.
    @XmlElement(name = "CasellaCasiPartImu")
    protected String casellaCasiPartImu;
    @XmlElement(name = "StatoEmergenza")
    protected Byte statoEmergenza;

    // The accessors are plain field reads and writes, with no defaulting or conversion, so any
    // validation or arithmetic on these values happens in the caller.
    public String getRendita() {
        return rendita;
    }

    public void setRendita(String value) {
        this.rendita = value;
    }

    public String getUtilizzo() {
        return utilizzo;
    }

    public void setUtilizzo(String value) {
        this.utilizzo = value;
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

    public String getCodiceCanone() {
        return codiceCanone;
    }

    public void setCodiceCanone(String value) {
        this.codiceCanone = value;
    }

    public String getCanoneLocazione() {
        return canoneLocazione;
    }

    public void setCanoneLocazione(String value) {
        this.canoneLocazione = value;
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

    public String getCodiceComune() {
        return codiceComune;
    }

    public void setCodiceComune(String value) {
        this.codiceComune = value;
    }

    public Byte getOpzioneCedolare() {
        return opzioneCedolare;
    }

    public void setOpzioneCedolare(Byte value) {
        this.opzioneCedolare = value;
    }

    public String getCasellaCasiPartImu() {
        return casellaCasiPartImu;
    }

    public void setCasellaCasiPartImu(String value) {
        this.casellaCasiPartImu = value;
    }

    public Byte getStatoEmergenza() {
        return statoEmergenza;
    }

    public void setStatoEmergenza(Byte value) {
        this.statoEmergenza = value;
    }

}
