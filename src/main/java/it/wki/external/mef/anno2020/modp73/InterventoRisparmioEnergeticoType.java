/*
 * Maps an XML element with seven optional text children through JAXB field binding, written in the
 * order listed in propOrder. Nothing is converted or checked, and the getters return exactly what
 * was read or set, or null when the element was absent.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intervento_Risparmio_Energetico_Type", propOrder = {
    "tipoIntervento",
    "anno",
    "periodo2013",
    "casiParticolari",
    "rideterminazioneRate",
    "numeroRata",
    "spesa"
})
public class InterventoRisparmioEnergeticoType {

    @XmlElement(name = "TipoIntervento")
    protected String tipoIntervento;
    @XmlElement(name = "Anno")
    protected String anno;
    // The element name comes from the explicit annotation, so the Java name matters only to
    // propOrder and the accessors.
    @XmlElement(name = "Periodo2013")
    protected String periodo2013;
    @XmlElement(name = "CasiParticolari")
    protected String casiParticolari;
    @XmlElement(name = "RideterminazioneRate")
    protected String rideterminazioneRate;
    // NumeroRata and Spesa are text, so callers must parse them; an empty or non-numeric string is
    // accepted here unchanged.
    @XmlElement(name = "NumeroRata")
    protected String numeroRata;
    @XmlElement(name = "Spesa")
    protected String spesa;

    public String getTipoIntervento() {
        return tipoIntervento;
    }

    public void setTipoIntervento(String value) {
        this.tipoIntervento = value;
    }

    public String getAnno() {
        return anno;
    }

    public void setAnno(String value) {
        this.anno = value;
    }

    public String getPeriodo2013() {
        return periodo2013;
    }

    public void setPeriodo2013(String value) {
        this.periodo2013 = value;
    }

    public String getCasiParticolari() {
        return casiParticolari;
    }

    public void setCasiParticolari(String value) {
        this.casiParticolari = value;
    }

    public String getRideterminazioneRate() {
        return rideterminazioneRate;
    }

    public void setRideterminazioneRate(String value) {
        this.rideterminazioneRate = value;
    }

    public String getNumeroRata() {
        return numeroRata;
    }

    public void setNumeroRata(String value) {
        this.numeroRata = value;
    }

    public String getSpesa() {
        return spesa;
    }

    public void setSpesa(String value) {
        this.spesa = value;
    }

}
