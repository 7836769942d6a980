package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, so the getters and setters are never consulted during
 * marshalling or unmarshalling. propOrder fixes the order the child elements are written in, and
 * it must list every mapped field by its Java name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Acconti_Altri_Dati_Type", propOrder = {
    "incapientiDetrazioneFigli",
    "incapientiDetrazioneLocazione",
    "restituzioneBonusFiscale",
    "restituzioneBonusStraordinario",
    "pignoramento"
})
public class AccontiAltriDatiType {

    // Every element here is optional. A null field is left out of the XML, so unset values never
    // appear as empty tags.
    @XmlElement(name = "IncapientiDetrazioneFigli")
    protected String incapientiDetrazioneFigli;
    // The annotated name, not the field name, is what appears in the XML. Renaming this field also
    // means changing its entry in propOrder.
    @XmlElement(name = "IncapientiDetrazioneLocazione")
    protected String incapientiDetrazioneLocazione;
    @XmlElement(name = "RestituzioneBonusFiscale")
    protected String restituzioneBonusFiscale;
    @XmlElement(name = "RestituzioneBonusStraordinario")
    protected String restituzioneBonusStraordinario;
    // PignoramentoType is an element of its own in this block, and the per-module Modulo block
    // carries one too.
    @XmlElement(name = "Pignoramento")
    protected PignoramentoType pignoramento;

   
    // Returns the text exactly as it was read. No number parsing or checking is done here.
    public String getIncapientiDetrazioneFigli() {
        return incapientiDetrazioneFigli;
    }

   
    // Setting null removes the element from the next marshalled output rather than writing it
    // empty.
    public void setIncapientiDetrazioneFigli(String value) {
        this.incapientiDetrazioneFigli = value;
    }

    
    public String getIncapientiDetrazioneLocazione() {
        return incapientiDetrazioneLocazione;
    }

    
    // An empty string is not the same as null here: it is written as an empty element instead of
    // being omitted.
    public void setIncapientiDetrazioneLocazione(String value) {
        this.incapientiDetrazioneLocazione = value;
    }

    /**
     * Recupera il valore della proprietÓ restituzioneBonusFiscale.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRestituzioneBonusFiscale() {
        return restituzioneBonusFiscale;
    }

    /**
     * Imposta il valore della proprietÓ restituzioneBonusFiscale.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRestituzioneBonusFiscale(String value) {
        this.restituzioneBonusFiscale = value;
    }

    /**
     * Recupera il valore della proprietÓ restituzioneBonusStraordinario.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRestituzioneBonusStraordinario() {
        return restituzioneBonusStraordinario;
    }

    /**
     * Imposta il valore della proprietÓ restituzioneBonusStraordinario.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRestituzioneBonusStraordinario(String value) {
        this.restituzioneBonusStraordinario = value;
    }

    /**
     * Recupera il valore della proprietÓ pignoramento.
     * 
     * @return
     *     possible object is
     *     {@link PignoramentoType }
     *     
     */
    public PignoramentoType getPignoramento() {
        // Returns the nested object itself, so changes made through it show up in the next
        // marshalling without calling the setter.
        return pignoramento;
    }

    /**
     * Imposta il valore della proprietÓ pignoramento.
     * 
     * @param value
     *     allowed object is
     *     {@link PignoramentoType }
     *     
     */
    public void setPignoramento(PignoramentoType value) {
        // Stores the reference as given, so the caller and this object share the same
        // PignoramentoType afterwards.
        this.pignoramento = value;
    }

}
