package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Intervento_Risparmio_Energetico_Type complex type.</p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intervento_Risparmio_Energetico_Type", propOrder = {
    "tipoIntervento",
    "anno",
    "periodo2013",
    "casiParticolari",
    "rideterminazioneRate",
    "casella110",
    "numeroRata",
    "spesa",
    "maggiorazioneSisma"
})
public class InterventoRisparmioEnergeticoType {

    // This type shares element names such as Anno, Spesa, Casella110 and MaggiorazioneSisma with
    // the recupero type. However, the order differs: MaggiorazioneSisma comes last here. Elements
    // must not be reordered on the assumption that the two types match.
    @XmlElement(name = "TipoIntervento")
    protected String tipoIntervento;
    @XmlElement(name = "Anno")
    protected String anno;
    // The field is a String, and any text is accepted. No check ties it to Anno.
    @XmlElement(name = "Periodo2013")
    protected String periodo2013;
    @XmlElement(name = "CasiParticolari")
    protected String casiParticolari;
    @XmlElement(name = "RideterminazioneRate")
    protected String rideterminazioneRate;
    // The Byte flags accept only whole numbers from -128 to 127. Null means the element was not
    // present.
    @XmlElement(name = "Casella110")
    protected Byte casella110;
    // The instalment number is kept as text and is not checked against any range here.
    @XmlElement(name = "NumeroRata")
    protected String numeroRata;
    @XmlElement(name = "Spesa")
    protected String spesa;
    @XmlElement(name = "MaggiorazioneSisma")
    protected Byte maggiorazioneSisma;

    /**
     * @return the tipoIntervento
     */
    public String getTipoIntervento() {
        return tipoIntervento;
    }

    /**
     * @param value the tipoIntervento to set
     */
    public void setTipoIntervento(String value) {
        this.tipoIntervento = value;
    }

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
     * @return the periodo2013
     */
    public String getPeriodo2013() {
        return periodo2013;
    }

    /**
     * @param value the periodo2013 to set
     */
    public void setPeriodo2013(String value) {
        this.periodo2013 = value;
    }

    /**
     * @return the casiParticolari
     */
    public String getCasiParticolari() {
        return casiParticolari;
    }

    /**
     * @param value the casiParticolari to set
     */
    public void setCasiParticolari(String value) {
        this.casiParticolari = value;
    }

    /**
     * @return the rideterminazioneRate
     */
    public String getRideterminazioneRate() {
        return rideterminazioneRate;
    }

    /**
     * @param value the rideterminazioneRate to set
     */
    public void setRideterminazioneRate(String value) {
        this.rideterminazioneRate = value;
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
     * @return the numeroRata
     */
    public String getNumeroRata() {
        return numeroRata;
    }

    /**
     * @param value the numeroRata to set
     */
    public void setNumeroRata(String value) {
        this.numeroRata = value;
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
}
