package it.wki.external.mef.anno2020.modpis;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto atteso contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Intestazione" type="{urn:xml.isa.talvalix.it}IntestazioneIsa_Type"/&gt;
 *         &lt;element ref="{urn:xml.isa.talvalix.it}Isa" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "intestazione",
    "isa"
})
@XmlRootElement(name = "ISAPrecompilato")
public class ISAPrecompilato {

    // Intestazione must precede the Isa elements, following propOrder. A null value is not
    // rejected before marshalling.
    @XmlElement(name = "Intestazione", required = true)
    protected IntestazioneIsaType intestazione;
    // At least one Isa is required by the schema. An empty list marshals to no Isa elements at
    // all.
    @XmlElement(name = "Isa", required = true)
    protected List<IsaType> isa;

    /**
     * Elementi del tracciato file
     * 
     * @return
     *     possible object is
     *     {@link IntestazioneIsaType }
     *     
     */
    public IntestazioneIsaType getIntestazione() {
        return intestazione;
    }

    /**
     * Imposta il valore della propriet&agrave; intestazione.
     * 
     * @param value
     *     allowed object is
     *     {@link IntestazioneIsaType }
     *     
     */
    public void setIntestazione(IntestazioneIsaType value) {
        this.intestazione = value;
    }

    /**
     * Indicatori sintetici di affidabilita&#39; fiscale (ISA) : elenco
     * 
     * Gets the value of the isa property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the isa property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIsa().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IsaType }
     * 
     * 
     * @return
     *     possible object is
     *     {@link IsaType }
     *     
     */
    public List<IsaType> getIsa() {
        // The list is created on first access so it is never null. Otherwise a document read
        // without Isa would leave the field null.
        if (isa == null) {
            isa = new ArrayList<IsaType>();
        }
        // The list is live. Changes made by callers are what get marshalled.
        return this.isa;
    }

}
