package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ElencoFontiType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ElencoFontiType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Fonte" type="{http://www.telrelio.gov.it/specifichetecniche/p7321/sco/p73}FonteType" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ElencoFontiType", propOrder = {
    "fonte"
})
public class ElencoFontiType {

    // The schema needs at least one Fonte. An empty list marshals to no Fonte elements and fails
    // validation.
    @XmlElement(name = "Fonte", required = true)
    protected List<FonteType> fonte;

    /**
     * Gets the value of the fonte property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fonte property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFonte().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link FonteType }
     *
     *
     */
    public List<FonteType> getFonte() {
        // Created lazily, so the getter never returns null. The list order is the document order.
        if (fonte == null) {
            fonte = new ArrayList<FonteType>();
        }
        // This is the live list, so changes made through it are what gets marshalled.
        return this.fonte;
    }

}
