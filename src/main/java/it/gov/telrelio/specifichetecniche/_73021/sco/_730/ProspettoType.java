package it.gov.telrelio.specifichetecniche._73021.sco._730;

import it.wki.external.mef.anno2020.mod730.DetrazioneCreditiType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Prospetto_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Prospetto_Type", propOrder = {
    "riepilogoRedditi",
    "impostaLorda",
    "detrazioniCrediti",
    "impostaNetta"
})
@XmlSeeAlso({
    // XmlSeeAlso registers both subclasses with the JAXB context, so a ProspettoType reference can
    // be bound to these subtypes; removing an entry drops that subtype from the context.
    PrimoModuloPLType.Prospetto.class,
    PrimoModuloPLType.ProspettoRideterminato.class
})
public class ProspettoType {

    // These four elements are written before any subclass fields, in this order.
    @XmlElement(name = "RiepilogoRedditi")
    protected RiepilogoRedditiType riepilogoRedditi;
    @XmlElement(name = "ImpostaLorda")
    protected ImpostaLordaType impostaLorda;
    @XmlElement(name = "DetrazioniCrediti")
    protected DetrazioneCreditiType detrazioniCrediti;
    @XmlElement(name = "ImpostaNetta")
    protected ImpostaNettaType impostaNetta;

    /**
     * Recupera il valore della proprietà riepilogoRedditi.
     * 
     * @return
     *     possible object is
     *     {@link RiepilogoRedditiType }
     *     
     */
    public RiepilogoRedditiType getRiepilogoRedditi() {
        return riepilogoRedditi;
    }

    /**
     * Imposta il valore della proprietà riepilogoRedditi.
     * 
     * @param value
     *     allowed object is
     *     {@link RiepilogoRedditiType }
     *     
     */
    public void setRiepilogoRedditi(RiepilogoRedditiType value) {
        this.riepilogoRedditi = value;
    }

    /**
     * Recupera il valore della proprietà impostaLorda.
     * 
     * @return
     *     possible object is
     *     {@link ImpostaLordaType }
     *     
     */
    public ImpostaLordaType getImpostaLorda() {
        return impostaLorda;
    }

    /**
     * Imposta il valore della proprietà impostaLorda.
     * 
     * @param value
     *     allowed object is
     *     {@link ImpostaLordaType }
     *     
     */
    public void setImpostaLorda(ImpostaLordaType value) {
        this.impostaLorda = value;
    }

    /**
     * Recupera il valore della proprietà detrazioniCrediti.
     * 
     * @return
     *     possible object is
     *     {@link DetrazioneCreditiType }
     *     
     */
    public DetrazioneCreditiType getDetrazioniCrediti() {
        return detrazioniCrediti;
    }

    /**
     * Imposta il valore della proprietà detrazioniCrediti.
     * 
     * @param value
     *     allowed object is
     *     {@link DetrazioneCreditiType }
     *     
     */
    public void setDetrazioniCrediti(DetrazioneCreditiType value) {
        this.detrazioniCrediti = value;
    }

    /**
     * Recupera il valore della proprietà impostaNetta.
     * 
     * @return
     *     possible object is
     *     {@link ImpostaNettaType }
     *     
     */
    public ImpostaNettaType getImpostaNetta() {
        return impostaNetta;
    }

    /**
     * Imposta il valore della proprietà impostaNetta.
     * 
     * @param value
     *     allowed object is
     *     {@link ImpostaNettaType }
     *     
     */
    public void setImpostaNetta(ImpostaNettaType value) {
        this.impostaNetta = value;
    }

}
