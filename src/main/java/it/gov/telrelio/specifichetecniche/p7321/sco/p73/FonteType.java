package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per FonteType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FonteType", propOrder = { "tipoFonte", "verifica", "dettaglioFonte" })
public class FonteType {

    @XmlElement(name = "TipoFonte", required = true)
    protected String                     tipoFonte;
    // Primitive int: an absent Verifica element reads as 0, so absence cannot be told apart from
    // an explicit 0.
    @XmlElement(name = "Verifica")
    protected int                        verifica;
    // Required with at least one occurrence in the schema sense, but an empty list still marshals
    // to no elements without validation.
    @XmlElement(name = "DettaglioFonte", required = true)
    protected List<DettaglioFonteType>   dettaglioFonte;

    /**
     * Recupera il valore della proprietÃ  tipoFonte.
     *
     * @return possible object is {@link String }
     *
     */
    public String getTipoFonte() {
        return tipoFonte;
    }

    /**
     * Imposta il valore della proprietÃ  tipoFonte.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setTipoFonte(String value) {
        this.tipoFonte = value;
    }

    /**
     * Recupera il valore della proprietÃ  verifica.
     *
     */
    public int getVerifica() {
        return verifica;
    }

    /**
     * Imposta il valore della proprietÃ  verifica.
     *
     */
    public void setVerifica(int value) {
        this.verifica = value;
    }

    /**
     * Gets the value of the dettaglioFonte property. This accessor method
     * returns a reference to the live list, not a snapshot. Therefore any
     * modification you make to the returned list will be present inside the
     * JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * dettaglioFonte property.
     *
     * <p>
     * Per esempio, per aggiungere un nuovo item, non fare altro che aggiungere
     * una nuova istanza dell'oggetto {@link DettaglioFonteType } a:
     *
     * <pre>
     * getDettaglioFonte().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Vengono allora richiamati: {@link DettaglioFonteType }
     *
     *
     */
    public List<DettaglioFonteType> getDettaglioFonte() {
        // Lazy creation means getDettaglioFonte never returns null and changes to the returned
        // list change this object.
        if (dettaglioFonte == null) {
            dettaglioFonte = new ArrayList<DettaglioFonteType>();
        }
        return this.dettaglioFonte;
    }

}
