package it.mef.talvalix.isa.lib.xml.modello.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Rappresenta il legame tra modelli precedenti
 * 
 * <p>Classe Java per legameType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto che ci si aspetta di trovare in questa classe.
 * 
 * <pre>
 * &lt;complexType name="legameType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}parametro" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" type="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}idType" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "legameType", propOrder = { "parametro" })
public class LegameType {

    // There is no annotation here, so under FIELD access this maps to a parametro element. The
    // schema refers to it by element name, and the type's propOrder keeps it as the only child of
    // the sequence.
    protected List<ParametroType> parametro;
    // The schema types id as idType, but this binding keeps it as a plain String. Nothing here
    // checks its value.
    @XmlAttribute(name = "id")
    protected String id;

    /**
     * Gets the value of the parametro property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the parametro property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getParametro().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ParametroType }
     * 
     * 
     */
    public List<ParametroType> getParametro() {
        // The list is created on first access. An unmarshalled legame with no parametro children
        // therefore gives an empty list, never null.
        if (parametro == null) {
            parametro = new ArrayList<ParametroType>();
        }
        // Changes made to the returned list become part of the object and are written out on
        // marshalling.
        return this.parametro;
    }

    /**
     * Recupera il valore della proprietà id.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return id;
    }

    /**
     * Imposta il valore della proprietà id.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

}
