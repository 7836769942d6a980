package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Intervento_Recupero_Patrimonio_Edilizio_Type complex type.</p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intervento_Recupero_Patrimonio_Edilizio_Type", propOrder = {
    "anno",
    "periodo",
    "codiceFiscale",
    "casellaInterventiParticolari",
    "codiceSituazioniParticolari",
    "maggiorazioneSisma",
    "casella110",
    "rate10",
    "spesa",
    "nOrdineImmobile"
})
public class InterventoRecuperoPatrimonioEdilizioType {

    // Anno and Periodo are plain Strings. No date parsing or range check happens here, so any text
    // is accepted and written back unchanged.
    @XmlElement(name = "Anno")
    protected String anno;
    @XmlElement(name = "Periodo")
    protected String periodo;
    // The identifier is stored exactly as given. No format or checksum check is done here.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    @XmlElement(name = "CasellaInterventiParticolari")
    protected String casellaInterventiParticolari;
    @XmlElement(name = "CodiceSituazioniParticolari")
    protected String codiceSituazioniParticolari;
    // MaggiorazioneSisma and Casella110 are Byte flags, so only whole numbers from -128 to 127 can
    // be bound. Null means the element was absent.
    @XmlElement(name = "MaggiorazioneSisma")
    protected Byte maggiorazioneSisma;
    @XmlElement(name = "Casella110")
    protected Byte casella110;
    // Rate10 is a String even though its name suggests a count. Its text is neither parsed nor
    // limited here.
    @XmlElement(name = "Rate10")
    protected String rate10;
    // The amount is kept verbatim as text, with no numeric conversion.
    @XmlElement(name = "Spesa")
    protected String spesa;
    // Elements are emitted in propOrder sequence, so NOrdineImmobile is always written last.
    @XmlElement(name = "NOrdineImmobile")
    protected String nOrdineImmobile;

    /**
     * @return the anno
     */
    public String getAnno() {
        return anno;
    }

    /**
     * @param value the anno to set
     */
    public void setAnno(String value) {
        this.anno = value;
    }

    /**
     * @return the periodo
     */
    public String getPeriodo() {
        return periodo;
    }

    /**
     * @param value the periodo to set
     */
    public void setPeriodo(String value) {
        this.periodo = value;
    }

    /**
     * @return the codiceFiscale
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * @param value the codiceFiscale to set
     */
    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    /**
     * @return the casellaInterventiParticolari
     */
    public String getCasellaInterventiParticolari() {
        return casellaInterventiParticolari;
    }

    /**
     * @param value the casellaInterventiParticolari to set
     */
    public void setCasellaInterventiParticolari(String value) {
        this.casellaInterventiParticolari = value;
    }

    /**
     * @return the codiceSituazioniParticolari
     */
    public String getCodiceSituazioniParticolari() {
        return codiceSituazioniParticolari;
    }

    /**
     * @param value the codiceSituazioniParticolari to set
     */
    public void setCodiceSituazioniParticolari(String value) {
        this.codiceSituazioniParticolari = value;
    }

    /**
     * @return the maggiorazioneSisma
     */
    public Byte getMaggiorazioneSisma() {
        return maggiorazioneSisma;
    }

    /**
     * @param value the maggiorazioneSisma to set
     */
    public void setMaggiorazioneSisma(Byte value) {
        this.maggiorazioneSisma = value;
    }

    /**
     * @return the casella110
     */
    public Byte getCasella110() {
        return casella110;
    }

    /**
     * @param value the casella110 to set
     */
    public void setCasella110(Byte value) {
        this.casella110 = value;
    }

    /**
     * @return the rate10
     */
    public String getRate10() {
        return rate10;
    }

    /**
     * @param value the rate10 to set
     */
    public void setRate10(String value) {
        this.rate10 = value;
    }

    /**
     * @return the spesa
     */
    public String getSpesa() {
        return spesa;
    }

    /**
     * @param value the spesa to set
     */
    public void setSpesa(String value) {
        this.spesa = value;
    }

    /**
     * @return the nOrdineImmobile
     */
    public String getNOrdineImmobile() {
        // The accessors use an uppercase N (getNOrdineImmobile), while the field uses a lowercase
        // n. Because access is field-based, this mismatch does not affect binding.
        return nOrdineImmobile;
    }

    /**
     * @param value the nOrdineImmobile to set
     */
    public void setNOrdineImmobile(String value) {
        this.nOrdineImmobile = value;
    }
}
