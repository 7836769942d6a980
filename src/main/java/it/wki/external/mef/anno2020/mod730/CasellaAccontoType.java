package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Casella_Acconto_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Casella_Acconto_Type", propOrder = {"casella", "importoMisuraInferiore"})
public class CasellaAccontoType {

    // The wrapper Byte keeps an absent Casella as null rather than 0. The range is -128..127.
    @XmlElement(name = "Casella")
    protected Byte casella;
    // Both elements are optional. ImportoMisuraInferiore is kept as text and omitted when null.
    @XmlElement(name = "ImportoMisuraInferiore")
    protected String importoMisuraInferiore;

    /**
     * Recupera il valore della proprietà casella.
     *
     * @return possible object is
     * {@link Byte }
     */
    public Byte getCasella() {
        return casella;
    }

    /**
     * Imposta il valore della proprietà casella.
     *
     * @param value allowed object is
     *              {@link Byte }
     */
    public void setCasella(final Byte value) {
        // Setting null omits the Casella element. Setting it does not clear
        // ImportoMisuraInferiore.
        this.casella = value;
    }

    /**
     * Recupera il valore della proprietà importoMisuraInferiore.
     *
     * @return possible object is
     * {@link String }
     */
    public String getImportoMisuraInferiore() {
        return importoMisuraInferiore;
    }

    /**
     * Imposta il valore della proprietà importoMisuraInferiore.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setImportoMisuraInferiore(final String value) {
        this.importoMisuraInferiore = value;
    }

}
