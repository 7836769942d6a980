package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Variazioni in diminuzione ex artt.5 e 6 del D.M. 4 agosto 2009
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Var_Dim_Art5_Art6_Type", propOrder = {
    "ammortamentoCostoMarchi",
    "variazioniIAS"
})
public class VarDimArt5Art6Type
    extends VariazioniDiminuzioneArt5Type
{

    /**
     * Costo ammortizzato dei marchi ex art.6 co. 4 del D.M. 4 agosto 2009 (applicabile ai soggetti che adottano i principi contabili internazionali)
     *
     */
    @XmlElement(name = "AmmortamentoCostoMarchi")
    protected String ammortamentoCostoMarchi;
    // These elements come after the Variazioni_Aumento_Art5 fields inherited from the parent type.
    @XmlElement(name = "VariazioniIAS")
    protected VariazioniIASType variazioniIAS;

    // The amount applies only to subjects using international accounting standards, but this class
    // does not check that.
    public String getAmmortamentoCostoMarchi() {
        return ammortamentoCostoMarchi;
    }

    public void setAmmortamentoCostoMarchi(String ammortamentoCostoMarchi) {
        this.ammortamentoCostoMarchi = ammortamentoCostoMarchi;
    }

    // Returns null until setVariazioniIAS is called. No default IAS object is created.
    public VariazioniIASType getVariazioniIAS() {
        return variazioniIAS;
    }

    // The object is held by reference, so one VariazioniIASType set on two instances is written
    // into both.
    public void setVariazioniIAS(VariazioniIASType variazioniIAS) {
        this.variazioniIAS = variazioniIAS;
    }

}
