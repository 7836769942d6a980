package it.gov.telrelio.specifichetecniche.sco.common;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Esito_Controllo_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Esito_Controllo_Type", propOrder = { "esitoDocumento", "riepilogo" })
public class EsitoControlloType {

    // Required by the schema, but it stays null until the getter is called. An empty list is
    // accepted at runtime.
    @XmlElement(name = "EsitoDocumento", required = true)
    protected List<EsitoDocControlloType> esitoDocumento;
    @XmlElement(name = "Riepilogo", required = true)
    protected RiepilogoType riepilogo;

    /**
     * Gets the value of the esitoDocumento property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the esitoDocumento property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEsitoDocumento().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EsitoDocControlloType }
     * 
     * 
     */
    public List<EsitoDocControlloType> getEsitoDocumento() {
        // Lazy creation ensures callers never get null back.
        if (esitoDocumento == null) {
            esitoDocumento = new ArrayList<EsitoDocControlloType>();
        }
        // This is the live list. Edits made through it change the marshalled output.
        return this.esitoDocumento;
    }

    /**
     * Gets the value of the riepilogo property.
     * 
     * @return
     *     possible object is
     *     {@link RiepilogoType }
     *     
     */
    public RiepilogoType getRiepilogo() {
        return riepilogo;
    }

    /**
     * Sets the value of the riepilogo property.
     * 
     * @param value
     *     allowed object is
     *     {@link RiepilogoType }
     *     
     */
    public void setRiepilogo(RiepilogoType value) {
        this.riepilogo = value;
    }

}
