package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Variazioni in aumento ex artt.5 e 6 del D.M. 4 agosto 2009
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Var_Aum_Art5_Art6_Type", propOrder = {
    "interessiPassiviIndeducibili",
    "variazioniIAS"
})
public class VarAumArt5Art6Type
    extends VariazioniAumentoArt5Type
{

    /**
     * Interessi passivi indeducibili ex art. 6 co. 1 del D.M. del 4 agosto 2009. Indicare tra gli interessi comunque denominati quelli relativi a dilazioni e/o posticipazioni di pagamento.
     *
     */
    @XmlElement(name = "InteressiPassiviIndeducibili")
    protected String interessiPassiviIndeducibili;
    // In the output, these elements follow the inherited ones, because JAXB writes superclass
    // properties first.
    @XmlElement(name = "VariazioniIAS")
    protected VariazioniIASType variazioniIAS;

    public String getInteressiPassiviIndeducibili() {
        return interessiPassiviIndeducibili;
    }

    public void setInteressiPassiviIndeducibili(String interessiPassiviIndeducibili) {
        this.interessiPassiviIndeducibili = interessiPassiviIndeducibili;
    }

    public VariazioniIASType getVariazioniIAS() {
        return variazioniIAS;
    }

    // The IAS child object is stored by reference, so later changes to it show up when the object
    // is marshalled.
    public void setVariazioniIAS(VariazioniIASType variazioniIAS) {
        this.variazioniIAS = variazioniIAS;
    }

}
