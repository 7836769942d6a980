/*
 * Groups the parts of one XML section for JAXB: positive components with their total, negative
 * components with their total, deductions, and a final value. JAXB fills and reads the fields
 * directly, in the order propOrder lists them, and writes the four object-typed fields as nested
 * child elements built from their own bound classes. Nothing here works out the totals or the
 * final value from the parts; each is set separately and held as given.
 */
package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Amministrazioni_Att_Commerciali_Type", propOrder = {
        "componentiPositivi",
        "totalePositivi",
        "componentiNegativi",
        "totaleNegativi",
        "deduzioni",
        "valoreProduzione"
})
public class AmministrazioniAttCommercialiType {

    // Declared as ComponentiPositiviArt5Type, so a CompPosArt5Art6Type instance can also be stored
    // here.
    @XmlElement(name = "ComponentiPositivi")
    protected ComponentiPositiviArt5Type componentiPositivi;
    @XmlElement(name = "TotalePositivi")
    protected TotaleComponentiIKType totalePositivi;
    @XmlElement(name = "ComponentiNegativi")
    protected ComponentiNegativiArt5Type componentiNegativi;
    @XmlElement(name = "TotaleNegativi")
    protected TotaleComponentiIKType totaleNegativi;
    @XmlElement(name = "Deduzioni")
    protected DeduzioniCommercIKType deduzioni;
    // A plain string, not derived from the components or deductions above; like every other field
    // here, it is left out on marshal when null.
    @XmlElement(name = "ValoreProduzione")
    protected String valoreProduzione;

    public ComponentiPositiviArt5Type getComponentiPositivi() {
        return componentiPositivi;
    }

    public void setComponentiPositivi(ComponentiPositiviArt5Type value) {
        this.componentiPositivi = value;
    }

    public TotaleComponentiIKType getTotalePositivi() {
        return totalePositivi;
    }

    public void setTotalePositivi(TotaleComponentiIKType value) {
        this.totalePositivi = value;
    }

    public ComponentiNegativiArt5Type getComponentiNegativi() {
        return componentiNegativi;
    }

    public void setComponentiNegativi(ComponentiNegativiArt5Type value) {
        this.componentiNegativi = value;
    }

    public TotaleComponentiIKType getTotaleNegativi() {
        return totaleNegativi;
    }

    public void setTotaleNegativi(TotaleComponentiIKType value) {
        this.totaleNegativi = value;
    }

    public DeduzioniCommercIKType getDeduzioni() {
        return deduzioni;
    }

    public void setDeduzioni(DeduzioniCommercIKType value) {
        this.deduzioni = value;
    }

    public String getValoreProduzione() {
        return valoreProduzione;
    }

    public void setValoreProduzione(String value) {
        this.valoreProduzione = value;
    }

}
