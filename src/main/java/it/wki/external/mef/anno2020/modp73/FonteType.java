package it.wki.external.mef.anno2020.modp73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per FonteType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FonteType", propOrder = {"tipoFonte", "verifica", "dettaglioFonte"})
public class FonteType {

    @XmlElement(name = "TipoFonte", required = true)
    protected String tipoFonte;
    // A primitive int is always written, as 0 when never set, because it can never be null.
    @XmlElement(name = "Verifica")
    protected int verifica;
    // Required by the schema, yet an empty list still marshals without error; at least one detail
    // has to be added through the getter.
    @XmlElement(name = "DettaglioFonte", required = true)
    protected List<DettaglioFonteType> dettaglioFonte;

    /**
     * Recupera il valore della proprietà tipoFonte.
     *
     * @return possible object is {@link String }
     */
    public String getTipoFonte() {
        return tipoFonte;
    }

    /**
     * Imposta il valore della proprietà tipoFonte.
     *
     * @param value allowed object is {@link String }
     */
    public void setTipoFonte(String value) {
        this.tipoFonte = value;
    }

    /**
     * Recupera il valore della proprietà verifica.
     */
    public int getVerifica() {
        return verifica;
    }

    /**
     * Imposta il valore della proprietà verifica.
     */
    public void setVerifica(int value) {
        this.verifica = value;
    }

    /**
     * Gets the value of the dettaglioFonte property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the dettaglioFonte property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getDettaglioFonte().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DettaglioFonteType }
     */
    public List<DettaglioFonteType> getDettaglioFonte() {
        // The list is created on first access, so callers can add to it without a null check.
        if (dettaglioFonte == null) {
            dettaglioFonte = new ArrayList<DettaglioFonteType>();
        }
        return this.dettaglioFonte;
    }

}
