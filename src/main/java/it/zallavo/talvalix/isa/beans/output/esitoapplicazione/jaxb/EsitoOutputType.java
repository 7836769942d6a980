package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per esitoOutputType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="esitoOutputType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="quadroProspettoEconomico" type="{http://www.telrelio.it/superindicatoreafidabilita}quadroProspettoEconomicoOutputType"/>
 *         &lt;element name="quadroProbabilitaAssegnazioneMob" type="{http://www.telrelio.it/superindicatoreafidabilita}quadroProbabilitaAssegnazioneOutputType"/>
 *         &lt;element name="quadroIndicatoreSinteticoAffidabilita" type="{http://www.telrelio.it/superindicatoreafidabilita}quadroIndicatoreSinteticoOutputType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "esitoOutputType", propOrder = {
    "quadroProspettoEconomico",
    "quadroProbabilitaAssegnazioneMob",
    "quadroIndicatoreSinteticoAffidabilita"
})
public class EsitoOutputType {

    // All three panels are required elements. Their XML order is fixed by propOrder, not by
    // declaration order, so reordering these fields does not change the output.
    @XmlElement(required = true)
    protected QuadroProspettoEconomicoOutputType quadroProspettoEconomico;
    // The XML element name ends in "Mob", while the bound type is the generic
    // QuadroProbabilitaAssegnazioneOutputType. Renaming the field changes the element name,
    // because field access derives names from fields.
    @XmlElement(required = true)
    protected QuadroProbabilitaAssegnazioneOutputType quadroProbabilitaAssegnazioneMob;
    // Left null, this element is simply omitted on marshal despite being required.
    @XmlElement(required = true)
    protected QuadroIndicatoreSinteticoOutputType quadroIndicatoreSinteticoAffidabilita;

    /**
     * Recupera il valore della proprietà quadroProspettoEconomico.
     * 
     * @return
     *     possible object is
     *     {@link QuadroProspettoEconomicoOutputType }
     *     
     */
    public QuadroProspettoEconomicoOutputType getQuadroProspettoEconomico() {
        return quadroProspettoEconomico;
    }

    /**
     * Imposta il valore della proprietà quadroProspettoEconomico.
     * 
     * @param value
     *     allowed object is
     *     {@link QuadroProspettoEconomicoOutputType }
     *     
     */
    public void setQuadroProspettoEconomico(QuadroProspettoEconomicoOutputType value) {
        this.quadroProspettoEconomico = value;
    }

    /**
     * Recupera il valore della proprietà quadroProbabilitaAssegnazioneMob.
     * 
     * @return
     *     possible object is
     *     {@link QuadroProbabilitaAssegnazioneOutputType }
     *     
     */
    public QuadroProbabilitaAssegnazioneOutputType getQuadroProbabilitaAssegnazioneMob() {
        return quadroProbabilitaAssegnazioneMob;
    }

    /**
     * Imposta il valore della proprietà quadroProbabilitaAssegnazioneMob.
     * 
     * @param value
     *     allowed object is
     *     {@link QuadroProbabilitaAssegnazioneOutputType }
     *     
     */
    public void setQuadroProbabilitaAssegnazioneMob(QuadroProbabilitaAssegnazioneOutputType value) {
        this.quadroProbabilitaAssegnazioneMob = value;
    }

    /**
     * Recupera il valore della proprietà quadroIndicatoreSinteticoAffidabilita.
     * 
     * @return
     *     possible object is
     *     {@link QuadroIndicatoreSinteticoOutputType }
     *     
     */
    public QuadroIndicatoreSinteticoOutputType getQuadroIndicatoreSinteticoAffidabilita() {
        return quadroIndicatoreSinteticoAffidabilita;
    }

    /**
     * Imposta il valore della proprietà quadroIndicatoreSinteticoAffidabilita.
     * 
     * @param value
     *     allowed object is
     *     {@link QuadroIndicatoreSinteticoOutputType }
     *     
     */
    public void setQuadroIndicatoreSinteticoAffidabilita(QuadroIndicatoreSinteticoOutputType value) {
        this.quadroIndicatoreSinteticoAffidabilita = value;
    }

}
