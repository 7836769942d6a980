package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TQuadro complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="TQuadro">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="gruppo" type="{}TGruppo" maxOccurs="unbounded"/>
 *         &lt;element name="sottoQuadro" type="{}TSottoQuadro" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="idQuadro" type="{}T_Identificatore" />
 *       &lt;attribute name="nome" use="required" type="{}T_Identificatore" />
 *       &lt;attribute name="descrizione" use="required" type="{}T_Stringa" />
 *       &lt;attribute name="ordine" use="required" type="{}T_NaturalNumber" />
 *       &lt;attribute name="tipoReddito" type="{}T_NaturalNumber" />
 *       &lt;attribute name="maxQuadri" type="{}T_NaturalNumber" />
 *       &lt;attribute name="multiplo" type="{}T_NaturalNumber" />
 *       &lt;attribute name="etichettaProgressivo" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TQuadro", propOrder = {
    "gruppo",
    "sottoQuadro"
})
public class TQuadro {

    // At least one gruppo is required by the schema, but the list may be empty in memory; the
    // getter does not enforce the minimum.
    @XmlElement(required = true)
    protected List<TGruppo> gruppo;
    // Optional and repeatable; in XML every sottoQuadro follows all gruppo elements, following
    // propOrder.
    protected List<TSottoQuadro> sottoQuadro;
    @XmlAttribute(name = "idQuadro")
    protected String idQuadro;
    @XmlAttribute(name = "nome", required = true)
    protected String nome;
    @XmlAttribute(name = "descrizione", required = true)
    protected String descrizione;
    // Primitive int, so an instance that was never set still writes 0 rather than leaving out this
    // required attribute.
    @XmlAttribute(name = "ordine", required = true)
    protected int ordine;
    // The Integer attributes are optional; null leaves the attribute out, unlike ordine, which is
    // always written.
    @XmlAttribute(name = "tipoReddito")
    protected Integer tipoReddito;
    @XmlAttribute(name = "maxQuadri")
    protected Integer maxQuadri;
    @XmlAttribute(name = "multiplo")
    protected Integer multiplo;
    @XmlAttribute(name = "etichettaProgressivo")
    protected String etichettaProgressivo;

    /**
     * Gets the value of the gruppo property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the gruppo property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getGruppo().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link TGruppo }
     *
     *
     */
    public List<TGruppo> getGruppo() {
        // Created lazily, so the getter never returns null, and changes to the returned list are
        // written out.
        if (gruppo == null) {
            gruppo = new ArrayList<TGruppo>();
        }
        return this.gruppo;
    }

    /**
     * Gets the value of the sottoQuadro property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the sottoQuadro property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getSottoQuadro().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TSottoQuadro }
     *
     *
     */
    public List<TSottoQuadro> getSottoQuadro() {
        // Created lazily; an empty list writes no sottoQuadro elements.
        if (sottoQuadro == null) {
            sottoQuadro = new ArrayList<TSottoQuadro>();
        }
        return this.sottoQuadro;
    }

    /**
     * Gets the value of the idQuadro property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getIdQuadro() {
        return idQuadro;
    }

    /**
     * Sets the value of the idQuadro property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setIdQuadro(String value) {
        this.idQuadro = value;
    }

    /**
     * Gets the value of the nome property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getNome() {
        return nome;
    }

    /**
     * Sets the value of the nome property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setNome(String value) {
        this.nome = value;
    }

    /**
     * Gets the value of the descrizione property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDescrizione() {
        return descrizione;
    }

    /**
     * Sets the value of the descrizione property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    /**
     * Gets the value of the ordine property.
     *
     */
    public int getOrdine() {
        return ordine;
    }

    /**
     * Sets the value of the ordine property.
     *
     */
    public void setOrdine(int value) {
        this.ordine = value;
    }

    /**
     * Gets the value of the tipoReddito property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getTipoReddito() {
        return tipoReddito;
    }

    /**
     * Sets the value of the tipoReddito property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setTipoReddito(Integer value) {
        this.tipoReddito = value;
    }

    /**
     * Gets the value of the maxQuadri property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getMaxQuadri() {
        return maxQuadri;
    }

    /**
     * Sets the value of the maxQuadri property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setMaxQuadri(Integer value) {
        this.maxQuadri = value;
    }

    /**
     * Gets the value of the multiplo property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getMultiplo() {
        return multiplo;
    }

    /**
     * Sets the value of the multiplo property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setMultiplo(Integer value) {
        this.multiplo = value;
    }

    /**
     * Gets the value of the etichettaProgressivo property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEtichettaProgressivo() {
        return etichettaProgressivo;
    }

    /**
     * Sets the value of the etichettaProgressivo property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setEtichettaProgressivo(String value) {
        this.etichettaProgressivo = value;
    }

}
