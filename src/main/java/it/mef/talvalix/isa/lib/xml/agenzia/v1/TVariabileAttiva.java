package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TVariabileAttiva complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TVariabileAttiva">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="nome" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="descrizione" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="nomeGruppoFormule" type="{http://sose.telrelio.gov.it/docs/xsd/isa/v1.0}TNomeGruppoFormule" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TVariabileAttiva", propOrder = {
    "nome",
    "descrizione",
    "nomeGruppoFormule"
})
public class TVariabileAttiva {

    // Required in the schema, but JAXB leaves it null if the element is absent and validation is
    // off.
    @XmlElement(required = true)
    protected String nome;
    // Optional (minOccurs 0). When null, the element is left out on marshal.
    protected String descrizione;
    // The schema asks for at least one entry, but an empty list marshals to no elements at all,
    // which breaks that minimum. Callers must add an item themselves before writing.
    @XmlElement(required = true)
    protected List<TNomeGruppoFormule> nomeGruppoFormule;

    /**
     * Gets the value of the nome property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNome() {
        return nome;
    }

    /**
     * Sets the value of the nome property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNome(String value) {
        this.nome = value;
    }

    /**
     * Gets the value of the descrizione property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescrizione() {
        return descrizione;
    }

    /**
     * Sets the value of the descrizione property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    /**
     * Gets the value of the nomeGruppoFormule property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the nomeGruppoFormule property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getNomeGruppoFormule().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TNomeGruppoFormule }
     * 
     * 
     */
    public List<TNomeGruppoFormule> getNomeGruppoFormule() {
        // Lazy creation means the getter never returns null. The field itself can still be null,
        // and an unused list costs no allocation. Code that reads the field directly, rather than
        // through this getter, has to handle null.
        if (nomeGruppoFormule == null) {
            nomeGruppoFormule = new ArrayList<TNomeGruppoFormule>();
        }
        return this.nomeGruppoFormule;
    }

}
