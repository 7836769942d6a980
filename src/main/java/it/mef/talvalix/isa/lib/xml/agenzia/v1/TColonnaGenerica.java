/*
 * Binds a generic column slot holding an empty-column marker, a label string, a full TColonna, or
 * any mix of these. Each child is optional and null when absent. Nothing in this class limits how
 * many are set at once, so readers must check each one for null.
 */
package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TColonnaGenerica", propOrder = {"colonnaVuota", "colonnaEtichetta", "colonna"})
public class TColonnaGenerica {

    protected TColonnaVuota colonnaVuota;
    protected String colonnaEtichetta;
    protected TColonna colonna;

    public TColonnaVuota getColonnaVuota() {
        return colonnaVuota;
    }

    public void setColonnaVuota(TColonnaVuota value) {
        this.colonnaVuota = value;
    }

    public String getColonnaEtichetta() {
        return colonnaEtichetta;
    }

    public void setColonnaEtichetta(String value) {
        this.colonnaEtichetta = value;
    }

    public TColonna getColonna() {
        return colonna;
    }

    public void setColonna(TColonna value) {
        this.colonna = value;
    }

}
