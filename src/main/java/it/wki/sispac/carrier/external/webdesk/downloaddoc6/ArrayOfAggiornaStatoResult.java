package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per ArrayOfAggiornaStatoResult complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfAggiornaStatoResult">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}AggiornaStatoResult" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfAggiornaStatoResult", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "aggiornaStatoResult" })
public class ArrayOfAggiornaStatoResult {

    // nillable lets the list hold null entries, sent as nil elements, so iterating code must allow
    // nulls.
    @XmlElement(name = "AggiornaStatoResult", nillable = true)
    protected List<AggiornaStatoResult> aggiornaStatoResult;

    /**
     * Gets the value of the aggiornaStatoResult property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the aggiornaStatoResult property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getAggiornaStatoResult().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AggiornaStatoResult }
     * 
     * 
     */
    public List<AggiornaStatoResult> getAggiornaStatoResult() {
        // Lazy creation means this getter never returns null, even when the response held no
        // items.
        if (aggiornaStatoResult == null) {
            // Creating the list here makes the caller's additions visible to marshalling, since no
            // setter exists.
            aggiornaStatoResult = new ArrayList<AggiornaStatoResult>();
        }
        return this.aggiornaStatoResult;
    }
}
