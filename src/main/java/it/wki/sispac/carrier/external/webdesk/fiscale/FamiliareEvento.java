/*
 * JAXB binding for one dated event of a family member: the spouse deduction flag, the disabled
 * flag, whether the member was removed from the household, and the deduction percentage. Only the
 * date is a JAXBElement wrapper; the other fields are plain elements that read as null when
 * absent.
 */
package it.wki.sispac.carrier.external.webdesk.fiscale;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for the FamiliareEvento complex type: a dated change of a family member's deduction
 * data.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FamiliareEvento", propOrder = { "dataEvento", "detrazioneConiuge", "disabile", "eliminatoDalNucleoFamiliare", "percentualeDetrazione" })
public class FamiliareEvento {

    // The date travels as text, and nothing here parses it or checks its format.
    @XmlElementRef(name = "DataEvento", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<String> dataEvento;
    @XmlElement(name = "DetrazioneConiuge")
    protected Boolean detrazioneConiuge;
    @XmlElement(name = "Disabile")
    protected Boolean disabile;
    // Null and false differ here: null means the element was not sent at all.
    @XmlElement(name = "EliminatoDalNucleoFamiliare")
    protected Boolean eliminatoDalNucleoFamiliare;
    // BigDecimal keeps the percentage exactly as sent, with no binary rounding.
    @XmlElement(name = "PercentualeDetrazione")
    protected BigDecimal percentualeDetrazione;

    public JAXBElement<String> getDataEvento() {
        return dataEvento;
    }

    public void setDataEvento(JAXBElement<String> value) {
        this.dataEvento = value;
    }

    // Each Boolean getter returns null for an absent element, so test for null before unboxing the
    // result.
    public Boolean isDetrazioneConiuge() {
        return detrazioneConiuge;
    }

    public void setDetrazioneConiuge(Boolean value) {
        this.detrazioneConiuge = value;
    }

    public Boolean isDisabile() {
        return disabile;
    }

    public void setDisabile(Boolean value) {
        this.disabile = value;
    }

    public Boolean isEliminatoDalNucleoFamiliare() {
        return eliminatoDalNucleoFamiliare;
    }

    public void setEliminatoDalNucleoFamiliare(Boolean value) {
        this.eliminatoDalNucleoFamiliare = value;
    }

    public BigDecimal getPercentualeDetrazione() {
        return percentualeDetrazione;
    }

    public void setPercentualeDetrazione(BigDecimal value) {
        this.percentualeDetrazione = value;
    }
}
