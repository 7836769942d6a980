package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Modulo_Fabbricato_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this
 * class.
 *
 * <pre>
 * &lt;complexType name="Modulo_Fabbricato_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FabbricatoOrd" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Fabbricato_Ord_Type" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="FabbricatoAgev" type="{http://telrelio.gov.it/specifichetecniche/p7319/sco/p73}Fabbricato_Agev_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Fabbricato_Type", propOrder = {"fabbricatoOrd", "fabbricatoAgev"})
public class ModuloFabbricatoType {

    // Repeating element with no setter: items are added through the list returned by
    // getFabbricatoOrd.
    @XmlElement(name = "FabbricatoOrd")
    protected List<FabbricatoOrdType> fabbricatoOrd;
    // Unlike FabbricatoOrd, FabbricatoAgev occurs at most once, so it has a plain setter.
    @XmlElement(name = "FabbricatoAgev")
    protected FabbricatoAgevType fabbricatoAgev;

    /**
     * Gets the value of the fabbricatoOrd property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the JAXB object. This is
     * why there is not a {@code set} method for the fabbricatoOrd property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFabbricatoOrd().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list {@link FabbricatoOrdType }
     */
    public List<FabbricatoOrdType> getFabbricatoOrd() {
        // The list is created lazily, so a null field and an empty list both marshal to no
        // FabbricatoOrd elements, and this getter never returns null.
        if (fabbricatoOrd == null) {
            fabbricatoOrd = new ArrayList<>();
        }
        // Returns the live list; changes to it are changes to this object, and it is not
        // synchronised.
        return this.fabbricatoOrd;
    }

    /**
     * Gets the value of the fabbricatoAgev property.
     *
     * @return possible object is {@link FabbricatoAgevType }
     */
    public FabbricatoAgevType getFabbricatoAgev() {
        return fabbricatoAgev;
    }

    /**
     * Sets the value of the fabbricatoAgev property.
     *
     * @param value allowed object is {@link FabbricatoAgevType }
     */
    public void setFabbricatoAgev(FabbricatoAgevType value) {
        this.fabbricatoAgev = value;
    }

}
