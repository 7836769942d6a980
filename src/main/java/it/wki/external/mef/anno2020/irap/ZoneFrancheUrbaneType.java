package it.wki.external.mef.anno2020.irap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Zone_Franche_Urbane_Type complex type.
 *
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 *
 * <pre>
 * &lt;complexType name="Zone_Franche_Urbane_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="DatiZfu" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}DatiZfu_Type" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Zone_Franche_Urbane_Type", propOrder = {
    "datiZfu"
})
public class ZoneFrancheUrbaneType {

    // The schema requires at least one DatiZfu, but an empty list still marshals as no elements
    // unless validation is active.
    @XmlElement(name = "DatiZfu", required = true)
    protected List<DatiZfuType> datiZfu;

    /**
     * Gets the value of the datiZfu property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the datiZfu property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDatiZfu().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DatiZfuType }
     * 
     * 
     */
    public List<DatiZfuType> getDatiZfu() {
        // Lazy creation means the list is never null for callers, and items are added through this
        // live reference since there is no setter.
        if (datiZfu == null) {
            datiZfu = new ArrayList<DatiZfuType>();
        }
        return this.datiZfu;
    }

}
