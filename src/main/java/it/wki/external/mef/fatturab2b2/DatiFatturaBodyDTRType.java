package it.wki.external.mef.fatturab2b2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DatiFatturaBodyDTRType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DatiFatturaBodyDTRType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DatiGenerali" type="{http://ivaservizi.telrelio.gov.it/docs/xsd/fatture/v2.0}DatiGeneraliDTRType"/&gt;
 *         &lt;element name="DatiRiepilogo" type="{http://ivaservizi.telrelio.gov.it/docs/xsd/fatture/v2.0}DatiRiepilogoType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiFatturaBodyDTRType", propOrder = {
    "datiGenerali",
    "datiRiepilogo"
})
public class DatiFatturaBodyDTRType {

    // Field access means JAXB reads and writes this field directly, bypassing the setter.
    @XmlElement(name = "DatiGenerali", required = true)
    protected DatiGeneraliDTRType datiGenerali;
    // The schema needs at least one DatiRiepilogo; an empty list marshals to no elements and
    // breaks that rule.
    @XmlElement(name = "DatiRiepilogo", required = true)
    protected List<DatiRiepilogoType> datiRiepilogo;

    /**
     * Gets the value of the datiGenerali property.
     * 
     * @return
     *     possible object is
     *     {@link DatiGeneraliDTRType }
     *     
     */
    public DatiGeneraliDTRType getDatiGenerali() {
        // Null when the required DatiGenerali element was absent from the parsed input.
        return datiGenerali;
    }

    /**
     * Sets the value of the datiGenerali property.
     * 
     * @param value
     *     allowed object is
     *     {@link DatiGeneraliDTRType }
     *     
     */
    public void setDatiGenerali(DatiGeneraliDTRType value) {
        this.datiGenerali = value;
    }

    /**
     * Gets the value of the datiRiepilogo property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the datiRiepilogo property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getDatiRiepilogo().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link DatiRiepilogoType }
     * 
     * 
     */
    public List<DatiRiepilogoType> getDatiRiepilogo() {
        // Lazy creation means callers never get null, even when unmarshalling found no elements or
        // nothing was added yet.
        if (datiRiepilogo == null) {
            datiRiepilogo = new ArrayList<DatiRiepilogoType>();
        }
        // This is the live list, so adding to it changes what gets marshalled; there is no setter
        // to replace it.
        return this.datiRiepilogo;
    }

}
