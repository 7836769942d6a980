package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * All four elements are optional and are written in propOrder: codice, descrizione, colonne, then
 * rigaVuota.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRiga", propOrder = {
    "codiceRiga",
    "descrizioneRiga",
    "colonneGruppo",
    "rigaVuota"
})
public class TRiga {

    protected String codiceRiga;
    protected String descrizioneRiga;
    protected List<TColonnaGruppo> colonneGruppo;
    // Holds an element with no content; only whether it is present or null matters.
    protected TRigaVuota rigaVuota;
    // Boxed Boolean, so null means absent, unlike false; callers that unbox it must check for
    // null.
    @XmlAttribute(name = "singola")
    protected Boolean singola;

    /**
     * Gets the value of the codiceRiga property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCodiceRiga() {
        return codiceRiga;
    }

    /**
     * Sets the value of the codiceRiga property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCodiceRiga(String value) {
        this.codiceRiga = value;
    }

    /**
     * Gets the value of the descrizioneRiga property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getDescrizioneRiga() {
        return descrizioneRiga;
    }

    /**
     * Sets the value of the descrizioneRiga property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setDescrizioneRiga(String value) {
        this.descrizioneRiga = value;
    }

    /**
     * Gets the value of the colonneGruppo property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the colonneGruppo property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getColonneGruppo().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TColonnaGruppo }
     *
     *
     */
    public List<TColonnaGruppo> getColonneGruppo() {
        // Created on first access; an empty list writes no colonneGruppo elements.
        if (colonneGruppo == null) {
            colonneGruppo = new ArrayList<TColonnaGruppo>();
        }
        return this.colonneGruppo;
    }

    /**
     * Gets the value of the rigaVuota property.
     *
     * @return possible object is {@link TRigaVuota }
     *
     */
    public TRigaVuota getRigaVuota() {
        return rigaVuota;
    }

    /**
     * Sets the value of the rigaVuota property.
     *
     * @param value allowed object is {@link TRigaVuota }
     *
     */
    public void setRigaVuota(TRigaVuota value) {
        this.rigaVuota = value;
    }

    /**
     * Gets the value of the singola property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public Boolean isSingola() {
        return singola;
    }

    /**
     * Sets the value of the singola property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setSingola(Boolean value) {
        this.singola = value;
    }

}
