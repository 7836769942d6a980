/*
 * Fourteen optional String elements for one Eccedenze block, written in propOrder order. Six
 * values are each followed by a companion element. Five of these companions end in CompF24 or
 * compF24, and AddComunaleIrpef is followed by AddComunaleIrpefF24. CodiceRegione and
 * CodiceCatastaleComune sit before the regional and municipal groups. Nothing links the members of
 * a pair and no numeric checks are made, so consistency between them rests with the caller.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Eccedenze_Type", propOrder = {
    "irpef",
    "irpefCompF24",
    "sostitutivaQuadroRT",
    "sostitutivaQuadroRTcompF24",
    "cedolareSecca",
    "cedolareSeccaCompF24",
    "codiceRegione",
    "addRegionaleIrpef",
    "addRegionaleIrpefCompF24",
    "codiceCatastaleComune",
    "addComunaleIrpef",
    "addComunaleIrpefF24",
    "premioRisultato",
    "premioRisultatoCompF24"
})
public class EccedenzeType {

    @XmlElement(name = "Irpef")
    protected String irpef;
    // The CompF24 companion is a separate String with no link to Irpef; setting one never changes
    // the other.
    @XmlElement(name = "IrpefCompF24")
    protected String irpefCompF24;
    @XmlElement(name = "SostitutivaQuadroRT")
    protected String sostitutivaQuadroRT;
    // Field, getter and setter keep the lowercase compF24 spelling used in the XML name, so
    // callers must use that exact casing.
    @XmlElement(name = "SostitutivaQuadroRTcompF24")
    protected String sostitutivaQuadroRTcompF24;
    @XmlElement(name = "CedolareSecca")
    protected String cedolareSecca;
    @XmlElement(name = "CedolareSeccaCompF24")
    protected String cedolareSeccaCompF24;
    // Written before AddRegionaleIrpef and its companion, following the propOrder sequence.
    @XmlElement(name = "CodiceRegione")
    protected String codiceRegione;
    @XmlElement(name = "AddRegionaleIrpef")
    protected String addRegionaleIrpef;
    @XmlElement(name = "AddRegionaleIrpefCompF24")
    protected String addRegionaleIrpefCompF24;
    @XmlElement(name = "CodiceCatastaleComune")
    protected String codiceCatastaleComune;
    @XmlElement(name = "AddComunaleIrpef")
    protected String addComunaleIrpef;
    // Named AddComunaleIrpefF24 in Java and XML alike, unlike the CompF24 pattern of the other
    // companions, so any lookup by name needs this exact spelling.
    @XmlElement(name = "AddComunaleIrpefF24")
    protected String addComunaleIrpefF24;
    // Last pair in the output order; a null value in either field leaves that element out entirely
    // rather than writing an empty tag.
    @XmlElement(name = "PremioRisultato")
    protected String premioRisultato;
    @XmlElement(name = "PremioRisultatoCompF24")
    protected String premioRisultatoCompF24;

    public String getIrpef() {
        return irpef;
    }

    public void setIrpef(String value) {
        this.irpef = value;
    }

    public String getIrpefCompF24() {
        return irpefCompF24;
    }

    public void setIrpefCompF24(String value) {
        this.irpefCompF24 = value;
    }

    public String getSostitutivaQuadroRT() {
        return sostitutivaQuadroRT;
    }

    public void setSostitutivaQuadroRT(String value) {
        this.sostitutivaQuadroRT = value;
    }

    public String getSostitutivaQuadroRTcompF24() {
        return sostitutivaQuadroRTcompF24;
    }

    public void setSostitutivaQuadroRTcompF24(String value) {
        this.sostitutivaQuadroRTcompF24 = value;
    }

    public String getCedolareSecca() {
        return cedolareSecca;
    }

    public void setCedolareSecca(String value) {
        this.cedolareSecca = value;
    }

    public String getCedolareSeccaCompF24() {
        return cedolareSeccaCompF24;
    }

    public void setCedolareSeccaCompF24(String value) {
        this.cedolareSeccaCompF24 = value;
    }

    public String getCodiceRegione() {
        return codiceRegione;
    }

    public void setCodiceRegione(String value) {
        this.codiceRegione = value;
    }

    public String getAddRegionaleIrpef() {
        return addRegionaleIrpef;
    }

    public void setAddRegionaleIrpef(String value) {
        this.addRegionaleIrpef = value;
    }

    public String getAddRegionaleIrpefCompF24() {
        return addRegionaleIrpefCompF24;
    }

    public void setAddRegionaleIrpefCompF24(String value) {
        this.addRegionaleIrpefCompF24 = value;
    }

    public String getCodiceCatastaleComune() {
        return codiceCatastaleComune;
    }

    public void setCodiceCatastaleComune(String value) {
        this.codiceCatastaleComune = value;
    }

    public String getAddComunaleIrpef() {
        return addComunaleIrpef;
    }

    public void setAddComunaleIrpef(String value) {
        this.addComunaleIrpef = value;
    }

    public String getAddComunaleIrpefF24() {
        return addComunaleIrpefF24;
    }

    public void setAddComunaleIrpefF24(String value) {
        this.addComunaleIrpefF24 = value;
    }

    public String getPremioRisultato() {
        return premioRisultato;
    }

    public void setPremioRisultato(String value) {
        this.premioRisultato = value;
    }

    public String getPremioRisultatoCompF24() {
        return premioRisultatoCompF24;
    }

    public void setPremioRisultatoCompF24(String value) {
        this.premioRisultatoCompF24 = value;
    }

}
