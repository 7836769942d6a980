package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import it.wki.external.mef.anno2020.modp73.DetrazioneCreditiType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Prospetto IRPEF
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Prospetto_Type", propOrder = {
    "riepilogoRedditi",
    "impostaLorda",
    "detrazioniCrediti",
    "impostaNetta"
})
@XmlSeeAlso({
      // Listing both nested subclasses makes any JAXBContext built from ProspettoType bind them as
      // well. A further subclass would need an entry here to be picked up the same way.
      it.gov.telrelio.specifichetecniche.p7321.sco.p73.PrimoModuloPLType.Prospetto.class,
      it.gov.telrelio.specifichetecniche.p7321.sco.p73.PrimoModuloPLType.ProspettoRideterminato.class
})
public class ProspettoType {

    // These four elements come first in every subclass too, ahead of the subclass's own elements,
    // in this propOrder sequence. All are optional and null when absent.
    @XmlElement(name = "RiepilogoRedditi")
    protected RiepilogoRedditiType riepilogoRedditi;
    @XmlElement(name = "ImpostaLorda")
    protected ImpostaLordaType impostaLorda;
    @XmlElement(name = "DetrazioniCrediti")
    protected DetrazioneCreditiType detrazioniCrediti;
    @XmlElement(name = "ImpostaNetta")
    protected ImpostaNettaType impostaNetta;

    /**
     * Riepilogo redditi
     * 
     * @return
     *     possible object is
     *     {@link RiepilogoRedditiType }
     *     
     */
    public RiepilogoRedditiType getRiepilogoRedditi() {
        // Returns the held instance, not a copy; edits through it change this object.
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
     * La sezione riporta la determinazione dell’imposta lorda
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
     * La sezione è riservata alla determinazione delle detrazioni su redditi fondiari, sui carichi di famiglia, sui redditi di lavoro dipendente, di lavoro flessibile e sui redditi di pensione nonché alle detrazioni per rendite e premi, ai crediti d’imposta e ad altre detrazioni
     * 
     * @return
     *     possible object is
     *     {@link DetrazioneCreditiType }
     *     
     */
    public DetrazioneCreditiType getDetrazioniCrediti() {
        // Null when DetrazioniCrediti was absent; no empty default is created.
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
     * Imposta netta - risultante da imposta lorda decurtata da detrazioni d'imposta. Tale imposta, a sua volta, è influenzata da eventuali crediti d'imposta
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
        // Passing null leaves ImpostaNetta out of the next marshalled document.
        this.impostaNetta = value;
    }

}
