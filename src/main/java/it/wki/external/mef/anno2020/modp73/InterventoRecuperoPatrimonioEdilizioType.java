/*
 * Maps an XML element with eight optional text children through JAXB field binding, written in
 * propOrder sequence. Each value is stored and returned as a String exactly as given. There are no
 * conversions, defaults or checks between fields.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intervento_Recupero_Patrimonio_Edilizio_Type", propOrder = {
    "anno",
    "periodo",
    "codiceFiscale",
    "casellaInterventiParticolari",
    "codiceSituazioniParticolari",
    "rate10",
    "spesa",
    "nOrdineImmobile"
})
public class InterventoRecuperoPatrimonioEdilizioType {

    // Anno is held as text, so comparing two values with String methods is lexical, not numeric:
    // for example, "9" sorts after "10".
    @XmlElement(name = "Anno")
    protected String anno;
    @XmlElement(name = "Periodo")
    protected String periodo;
    // The value is stored exactly as given, with no length or character check, so any validation
    // must happen before the set or after the get.
    @XmlElement(name = "CodiceFiscale")
    protected String codiceFiscale;
    @XmlElement(name = "CasellaInterventiParticolari")
    protected String casellaInterventiParticolari;
    @XmlElement(name = "CodiceSituazioniParticolari")
    protected String codiceSituazioniParticolari;
    @XmlElement(name = "Rate10")
    protected String rate10;
    @XmlElement(name = "Spesa")
    protected String spesa;
    // The field name nOrdineImmobile is a lowercase n followed by a capital, which gives the
    // accessors getNOrdineImmobile and setNOrdineImmobile. Because propOrder refers to the field
    // name, renaming the field means changing propOrder as well.
    @XmlElement(name = "NOrdineImmobile")
    protected String nOrdineImmobile;

    public String getAnno() {
        return anno;
    }

    public void setAnno(String value) {
        this.anno = value;
    }

    public String getPeriodo() {
        return periodo;
    }

    public void setPeriodo(String value) {
        this.periodo = value;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getCasellaInterventiParticolari() {
        return casellaInterventiParticolari;
    }

    public void setCasellaInterventiParticolari(String value) {
        this.casellaInterventiParticolari = value;
    }

    public String getCodiceSituazioniParticolari() {
        return codiceSituazioniParticolari;
    }

    public void setCodiceSituazioniParticolari(String value) {
        this.codiceSituazioniParticolari = value;
    }

    public String getRate10() {
        return rate10;
    }

    public void setRate10(String value) {
        this.rate10 = value;
    }

    public String getSpesa() {
        return spesa;
    }

    public void setSpesa(String value) {
        this.spesa = value;
    }

    public String getNOrdineImmobile() {
        return nOrdineImmobile;
    }

    public void setNOrdineImmobile(String value) {
        this.nOrdineImmobile = value;
    }

}
