package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per gruppoIndicatoriElementariAnomaliaOutputType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="gruppoIndicatoriElementariAnomaliaOutputType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="indicatoreSinteticoAnomalia" type="{http://www.telrelio.it/superindicatoreafidabilita}indicatoreAnomaliaOutputType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="nomeGruppo" type="{http://www.telrelio.it/superindicatoreafidabilita}testoVariabile" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "gruppoIndicatoriElementariAnomaliaOutputType", propOrder = {
    "indicatoreSinteticoAnomalia"
})
public class GruppoIndicatoriElementariAnomaliaOutputType {

    // The schema demands one or more indicatoreSinteticoAnomalia elements. There is no setter, so
    // the list is filled through the getter.
    @XmlElement(required = true)
    protected List<IndicatoreAnomaliaOutputType> indicatoreSinteticoAnomalia;
    // nomeGruppo is an XML attribute and is null when not present.
    @XmlAttribute(name = "nomeGruppo")
    protected String nomeGruppo;

    /**
     * Gets the value of the indicatoreSinteticoAnomalia property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the indicatoreSinteticoAnomalia property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIndicatoreSinteticoAnomalia().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link IndicatoreAnomaliaOutputType }
     * 
     * 
     */
    public List<IndicatoreAnomaliaOutputType> getIndicatoreSinteticoAnomalia() {
        // The list is created on first access, so a group read without entries, or built in code,
        // yields an empty list rather than null. Items added to the returned list are marshalled.
        if (indicatoreSinteticoAnomalia == null) {
            indicatoreSinteticoAnomalia = new ArrayList<IndicatoreAnomaliaOutputType>();
        }
        return this.indicatoreSinteticoAnomalia;
    }

    /**
     * Recupera il valore della proprietà nomeGruppo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNomeGruppo() {
        return nomeGruppo;
    }

    /**
     * Imposta il valore della proprietà nomeGruppo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNomeGruppo(String value) {
        this.nomeGruppo = value;
    }

}
