package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Fabbricato_Ord_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fabbricato_Ord_Type", propOrder = {"rendita", "utilizzo", "giorniPossesso", "percPossesso",
        "codiceCanone", "canoneLocazione", "casiParticolari", "casellaContinuazione", "codiceComune",
        "opzioneCedolare", "casellaCasiPartImu", "statoEmergenza"})
public class FabbricatoOrdType {

    // Amounts such as the rendita are kept as strings, so their formatting (decimals, padding) is
    // up to the caller, and no numeric range is checked here.
    @XmlElement(name = "Rendita")
    protected String rendita;
    @XmlElement(name = "Utilizzo")
    protected String utilizzo;
    // Days and percentage are text too, so nothing here checks that a value is a number or stays
    // in range.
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
    // The boxes use Byte rather than byte so that an unset box is null and is left out of the
    // output instead of being written as 0.
    @XmlElement(name = "CasellaContinuazione")
    protected Byte casellaContinuazione;
    @XmlElement(name = "CodiceComune")
    protected String codiceComune;
    @XmlElement(name = "OpzioneCedolare")
    protected Byte opzioneCedolare;
    // Unlike the other boxes this one is a String, so its content is written as text with no byte
    // range check.
    @XmlElement(name = "CasellaCasiPartImu")
    protected String casellaCasiPartImu;
    @XmlElement(name = "StatoEmergenza")
    protected Byte statoEmergenza;

    /**
     * Recupera il valore della proprietà rendita.
     *
     * @return possible object is {@link String }
     */
    public String getRendita() {
        return rendita;
    }

    /**
     * Imposta il valore della proprietà rendita.
     *
     * @param value allowed object is {@link String }
     */
    public void setRendita(String value) {
        this.rendita = value;
    }

    /**
     * Recupera il valore della proprietà utilizzo.
     *
     * @return possible object is {@link String }
     */
    public String getUtilizzo() {
        return utilizzo;
    }

    /**
     * Imposta il valore della proprietà utilizzo.
     *
     * @param value allowed object is {@link String }
     */
    public void setUtilizzo(String value) {
        this.utilizzo = value;
    }

    /**
     * Recupera il valore della proprietà giorniPossesso.
     *
     * @return possible object is {@link String }
     */
    public String getGiorniPossesso() {
        return giorniPossesso;
    }

    /**
     * Imposta il valore della proprietà giorniPossesso.
     *
     * @param value allowed object is {@link String }
     */
    public void setGiorniPossesso(String value) {
        this.giorniPossesso = value;
    }

    /**
     * Recupera il valore della proprietà percPossesso.
     *
     * @return possible object is {@link String }
     */
    public String getPercPossesso() {
        return percPossesso;
    }

    /**
     * Imposta il valore della proprietà percPossesso.
     *
     * @param value allowed object is {@link String }
     */
    public void setPercPossesso(String value) {
        this.percPossesso = value;
    }

    /**
     * Recupera il valore della proprietà codiceCanone.
     *
     * @return possible object is {@link String }
     */
    public String getCodiceCanone() {
        return codiceCanone;
    }

    /**
     * Imposta il valore della proprietà codiceCanone.
     *
     * @param value allowed object is {@link String }
     */
    public void setCodiceCanone(String value) {
        this.codiceCanone = value;
    }

    /**
     * Recupera il valore della proprietà canoneLocazione.
     *
     * @return possible object is {@link String }
     */
    public String getCanoneLocazione() {
        return canoneLocazione;
    }

    /**
     * Imposta il valore della proprietà canoneLocazione.
     *
     * @param value allowed object is {@link String }
     */
    public void setCanoneLocazione(String value) {
        this.canoneLocazione = value;
    }

    /**
     * Recupera il valore della proprietà casiParticolari.
     *
     * @return possible object is {@link String }
     */
    public String getCasiParticolari() {
        return casiParticolari;
    }

    /**
     * Imposta il valore della proprietà casiParticolari.
     *
     * @param value allowed object is {@link String }
     */
    public void setCasiParticolari(String value) {
        this.casiParticolari = value;
    }

    /**
     * Recupera il valore della proprietà casellaContinuazione.
     *
     * @return possible object is {@link Byte }
     */
    public Byte getCasellaContinuazione() {
        return casellaContinuazione;
    }

    /**
     * Imposta il valore della proprietà casellaContinuazione.
     *
     * @param value allowed object is {@link Byte }
     */
    public void setCasellaContinuazione(Byte value) {
        this.casellaContinuazione = value;
    }

    /**
     * Recupera il valore della proprietà codiceComune.
     *
     * @return possible object is {@link String }
     */
    public String getCodiceComune() {
        return codiceComune;
    }

    /**
     * Imposta il valore della proprietà codiceComune.
     *
     * @param value allowed object is {@link String }
     */
    public void setCodiceComune(String value) {
        this.codiceComune = value;
    }

    /**
     * Recupera il valore della proprietà opzioneCedolare.
     *
     * @return possible object is {@link Byte }
     */
    public Byte getOpzioneCedolare() {
        return opzioneCedolare;
    }

    /**
     * Imposta il valore della proprietà opzioneCedolare.
     *
     * @param value allowed object is {@link Byte }
     */
    public void setOpzioneCedolare(Byte value) {
        this.opzioneCedolare = value;
    }

    /**
     * Recupera il valore della proprietà casellaCasiPartImu.
     *
     * @return possible object is {@link String }
     */
    public String getCasellaCasiPartImu() {
        return casellaCasiPartImu;
    }

    /**
     * Imposta il valore della proprietà casellaCasiPartImu.
     *
     * @param value allowed object is {@link String }
     */
    public void setCasellaCasiPartImu(String value) {
        this.casellaCasiPartImu = value;
    }

    /**
     * Recupera il valore della proprietà statoEmergenza.
     *
     * @return possible object is {@link Byte }
     */
    public Byte getStatoEmergenza() {
        return statoEmergenza;
    }

    /**
     * Imposta il valore della proprietà statoEmergenza.
     *
     * @param value allowed object is {@link Byte }
     */
    public void setStatoEmergenza(Byte value) {
        this.statoEmergenza = value;
    }

}
