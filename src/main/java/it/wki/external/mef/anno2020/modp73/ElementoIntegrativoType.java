/*
 * Four optional String elements, written in the order Irpef, AddizionaleRegionaleIrpef,
 * AddComunaleIrpef, CedolareSecca.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Elemento_Integrativo_Type", propOrder = {
    "irpef",
    "addizionaleRegionaleIrpef",
    "addComunaleIrpef",
    "cedolareSecca"
})
public class ElementoIntegrativoType {

    // Stored as text like the other values, so no sum or rounding is done here; null fields are
    // omitted on output.
    @XmlElement(name = "Irpef")
    protected String irpef;
    // This element spells out AddizionaleRegionaleIrpef while AddComunaleIrpef keeps the short
    // form, and each getter mirrors its own field name. Code copying values from EccedenzeType's
    // AddRegionaleIrpef therefore has to map the names explicitly.
    @XmlElement(name = "AddizionaleRegionaleIrpef")
    protected String addizionaleRegionaleIrpef;
    @XmlElement(name = "AddComunaleIrpef")
    protected String addComunaleIrpef;
    @XmlElement(name = "CedolareSecca")
    protected String cedolareSecca;

    public String getIrpef() {
        return irpef;
    }

    public void setIrpef(String value) {
        this.irpef = value;
    }

    public String getAddizionaleRegionaleIrpef() {
        return addizionaleRegionaleIrpef;
    }

    public void setAddizionaleRegionaleIrpef(String value) {
        this.addizionaleRegionaleIrpef = value;
    }

    public String getAddComunaleIrpef() {
        return addComunaleIrpef;
    }

    public void setAddComunaleIrpef(String value) {
        this.addComunaleIrpef = value;
    }

    public String getCedolareSecca() {
        return cedolareSecca;
    }

    public void setCedolareSecca(String value) {
        this.cedolareSecca = value;
    }

}
