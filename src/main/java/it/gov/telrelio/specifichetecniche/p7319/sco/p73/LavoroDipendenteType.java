package it.gov.telrelio.specifichetecniche.p7319.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Lavoro_Dipendente_Type complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="Lavoro_Dipendente_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TipologiaReddito" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="TipoContratto" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="Reddito" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RedditiEsteri" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Lavoro_Dipendente_Type", propOrder = {"tipologiaReddito", "tipoContratto",
        "reddito", "redditiEsteri"})
public class LavoroDipendenteType {

    // TipologiaReddito is the only required element; the others may be left null and are then left
    // out of the XML.
    @XmlElement(name = "TipologiaReddito", required = true)
    protected String tipologiaReddito;
    @XmlElement(name = "TipoContratto")
    protected String tipoContratto;
    // Reddito and RedditiEsteri are Strings, so amounts are carried as text and never summed or
    // checked here.
    @XmlElement(name = "Reddito")
    protected String reddito;
    @XmlElement(name = "RedditiEsteri")
    protected String redditiEsteri;

    /**
     * Gets the value of the tipologiaReddito property.
     *
     *
     */
    public String getTipologiaReddito() {
        return tipologiaReddito;
    }

    /**
     * Sets the value of the tipologiaReddito property.
     *
     *
     */
    public void setTipologiaReddito(String value) {
        this.tipologiaReddito = value;
    }

    /**
     * Gets the value of the tipoContratto property.
     *
     *
     */
    public String getTipoContratto() {
        return tipoContratto;
    }

    /**
     * Sets the value of the tipoContratto property.
     *
     *
     */
    public void setTipoContratto(String value) {
        this.tipoContratto = value;
    }

    /**
     * Gets the value of the reddito property.
     *
     *
     */
    public String getReddito() {
        return reddito;
    }

    /**
     * Sets the value of the reddito property.
     *
     *
     */
    public void setReddito(String value) {
        this.reddito = value;
    }

    /**
     * Gets the value of the redditiEsteri property.
     *
     *
     */
    public String getRedditiEsteri() {
        return redditiEsteri;
    }

    /**
     * Sets the value of the redditiEsteri property.
     *
     *
     */
    public void setRedditiEsteri(String value) {
        this.redditiEsteri = value;
    }

}
