package it.wki.external.mef.ageelegas;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per tipoDomandaDiAgevolazione complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tipoDomandaDiAgevolazione", propOrder = {
    "protocollo",
    "richiedente",
    "residenza",
    "disagioEconomico",
    "consumoElettrico",
    "consumoGas",
    "recapiti",
    "delegatoPresentazione",
    "delegatoRiscossione"
})
public class TipoDomandaDiAgevolazione {

    // Field order here differs from propOrder. The element order in XML follows propOrder in
    // @XmlType, so moving fields around does not change the output.
    protected List<TipoPersonaFisicaRiconosciuta> delegatoPresentazione;
    protected List<TipoPersonaFisicaRiconosciuta> delegatoRiscossione;
    protected List<TipoDisagioEconomico> disagioEconomico;
    protected List<TipoSedeFornitureEnergia> residenza;
    protected List<TipoRichiedenteDomanda> richiedente;
    protected List<TipoFornituraGas> consumoGas;
    protected List<TipoFornituraElettrica> consumoElettrico;
    protected List<TipoRecapitiEAutorizzazioni> recapiti;
    protected List<TipoProtocolloEnte> protocollo;
    // The required flag marks the attribute as mandatory in the schema. In Java the field stays
    // null until it is set.
    @XmlAttribute(name = "tipologiaIstanza", required = true)
    protected String tipologiaIstanza;
    // This is a primitive boolean, so it can never be null. An instance that was never set reads
    // as false.
    @XmlAttribute(name = "autorizzazioneTrattamentoDati", required = true)
    protected boolean autorizzazioneTrattamentoDati;

    /**
     * Gets the value of the delegatoPresentazione property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the delegatoPresentazione property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDelegatoPresentazione().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoPersonaFisicaRiconosciuta }
     * 
     * 
     */
    public List<TipoPersonaFisicaRiconosciuta> getDelegatoPresentazione() {
        // The list is created lazily, so a property that is never touched stays null. Reading
        // through the getter creates an empty list, which still marshals no elements.
        if (delegatoPresentazione == null) {
            delegatoPresentazione = new ArrayList<TipoPersonaFisicaRiconosciuta>();
        }
        return this.delegatoPresentazione;
    }

    /**
     * Gets the value of the delegatoRiscossione property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the delegatoRiscossione property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDelegatoRiscossione().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoPersonaFisicaRiconosciuta }
     * 
     * 
     */
    public List<TipoPersonaFisicaRiconosciuta> getDelegatoRiscossione() {
        // Same lazy rule: callers add to the returned list, and that list is the field itself.
        if (delegatoRiscossione == null) {
            delegatoRiscossione = new ArrayList<TipoPersonaFisicaRiconosciuta>();
        }
        return this.delegatoRiscossione;
    }

    /**
     * Gets the value of the disagioEconomico property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the disagioEconomico property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDisagioEconomico().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoDisagioEconomico }
     * 
     * 
     */
    public List<TipoDisagioEconomico> getDisagioEconomico() {
        // The list is created only on first access. An empty and a missing list both produce no
        // disagioEconomico elements.
        if (disagioEconomico == null) {
            disagioEconomico = new ArrayList<TipoDisagioEconomico>();
        }
        return this.disagioEconomico;
    }

    /**
     * Gets the value of the residenza property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the residenza property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getResidenza().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoSedeFornitureEnergia }
     * 
     * 
     */
    public List<TipoSedeFornitureEnergia> getResidenza() {
        // The returned list is the one stored in the field, so adding to it changes this object
        // directly.
        if (residenza == null) {
            residenza = new ArrayList<TipoSedeFornitureEnergia>();
        }
        return this.residenza;
    }

    /**
     * Gets the value of the richiedente property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the richiedente property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRichiedente().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoRichiedenteDomanda }
     * 
     * 
     */
    public List<TipoRichiedenteDomanda> getRichiedente() {
        // Every getter here returns a non-null list, so callers never need a null check.
        if (richiedente == null) {
            richiedente = new ArrayList<TipoRichiedenteDomanda>();
        }
        return this.richiedente;
    }

    /**
     * Gets the value of the consumoGas property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the consumoGas property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getConsumoGas().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoFornituraGas }
     * 
     * 
     */
    public List<TipoFornituraGas> getConsumoGas() {
        // Lazy creation means the first call has a side effect: the null field is replaced by a
        // new ArrayList.
        if (consumoGas == null) {
            consumoGas = new ArrayList<TipoFornituraGas>();
        }
        return this.consumoGas;
    }

    /**
     * Gets the value of the consumoElettrico property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the consumoElettrico property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getConsumoElettrico().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoFornituraElettrica }
     * 
     * 
     */
    public List<TipoFornituraElettrica> getConsumoElettrico() {
        // The list has no size limit in Java; any cardinality rules come only from the schema.
        if (consumoElettrico == null) {
            consumoElettrico = new ArrayList<TipoFornituraElettrica>();
        }
        return this.consumoElettrico;
    }

    /**
     * Gets the value of the recapiti property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the recapiti property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getRecapiti().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoRecapitiEAutorizzazioni }
     * 
     * 
     */
    public List<TipoRecapitiEAutorizzazioni> getRecapiti() {
        // Assigning before returning means later calls get the same instance.
        if (recapiti == null) {
            recapiti = new ArrayList<TipoRecapitiEAutorizzazioni>();
        }
        return this.recapiti;
    }

    /**
     * Gets the value of the protocollo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the protocollo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getProtocollo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TipoProtocolloEnte }
     * 
     * 
     */
    public List<TipoProtocolloEnte> getProtocollo() {
        // protocollo comes first in propOrder, so its elements are written before all the others.
        if (protocollo == null) {
            protocollo = new ArrayList<TipoProtocolloEnte>();
        }
        return this.protocollo;
    }

    /**
     * Gets the value of the tipologiaIstanza property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTipologiaIstanza() {
        // Can return null if the attribute was absent and no setter was called.
        return tipologiaIstanza;
    }

    /**
     * Sets the value of the tipologiaIstanza property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTipologiaIstanza(String value) {
        // The value is stored as is, with no check for null or empty.
        this.tipologiaIstanza = value;
    }

    /**
     * Gets the value of the autorizzazioneTrattamentoDati property.
     * 
     */
    public boolean isAutorizzazioneTrattamentoDati() {
        return autorizzazioneTrattamentoDati;
    }

    /**
     * Sets the value of the autorizzazioneTrattamentoDati property.
     * 
     */
    public void setAutorizzazioneTrattamentoDati(boolean value) {
        // Only this setter or unmarshalling changes the flag from its default of false.
        this.autorizzazioneTrattamentoDati = value;
    }

}
