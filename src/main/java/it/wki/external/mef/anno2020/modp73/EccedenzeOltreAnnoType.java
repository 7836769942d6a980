/*
 * Nine optional text elements: Anno, then Irpef, SostitutivaQuadroRT and CedolareSecca, then
 * CodiceRegione before AddRegionaleIrpef, CodiceCatastaleComune before AddComunaleIrpef, and
 * finally ImpostaSostitutiva. Every value is a plain String, so no validation, parsing or rounding
 * happens here and any value set is written unchanged.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder fixes the marshal order and names Java fields; renaming a field without updating
 * this list makes building the JAXB context fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Eccedenze_Oltre_Anno_Type", propOrder = {
    "anno",
    "irpef",
    "sostitutivaQuadroRT",
    "cedolareSecca",
    "codiceRegione",
    "addRegionaleIrpef",
    "codiceCatastaleComune",
    "addComunaleIrpef",
    "impostaSostitutiva"
})
public class EccedenzeOltreAnnoType {

    // Anno is a String, not a number or date, so whatever text is set is written as is.
    @XmlElement(name = "Anno")
    protected String anno;
    @XmlElement(name = "Irpef")
    protected String irpef;
    @XmlElement(name = "SostitutivaQuadroRT")
    protected String sostitutivaQuadroRT;
    @XmlElement(name = "CedolareSecca")
    protected String cedolareSecca;
    // Nothing ties CodiceRegione to AddRegionaleIrpef; either may be set alone, and each null one
    // is simply omitted.
    @XmlElement(name = "CodiceRegione")
    protected String codiceRegione;
    @XmlElement(name = "AddRegionaleIrpef")
    protected String addRegionaleIrpef;
    // CodiceCatastaleComune and AddComunaleIrpef are likewise independent fields with no check
    // between them.
    @XmlElement(name = "CodiceCatastaleComune")
    protected String codiceCatastaleComune;
    @XmlElement(name = "AddComunaleIrpef")
    protected String addComunaleIrpef;
    @XmlElement(name = "ImpostaSostitutiva")
    protected String impostaSostitutiva;

    public String getAnno() {
        return anno;
    }

    public void setAnno(String value) {
        this.anno = value;
    }

    public String getIrpef() {
        return irpef;
    }

    public void setIrpef(String value) {
        this.irpef = value;
    }

    public String getSostitutivaQuadroRT() {
        return sostitutivaQuadroRT;
    }

    public void setSostitutivaQuadroRT(String value) {
        this.sostitutivaQuadroRT = value;
    }

    public String getCedolareSecca() {
        return cedolareSecca;
    }

    public void setCedolareSecca(String value) {
        this.cedolareSecca = value;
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

    public String getImpostaSostitutiva() {
        return impostaSostitutiva;
    }

    public void setImpostaSostitutiva(String value) {
        this.impostaSostitutiva = value;
    }

}
