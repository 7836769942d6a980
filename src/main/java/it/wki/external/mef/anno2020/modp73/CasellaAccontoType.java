package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Casella_Acconto_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Casella_Acconto_Type", propOrder = {
    "casella",
    "importoMisuraInferiore"
})
public class CasellaAccontoType {

    // The flag is a nullable Byte so that the element can be absent. A primitive would always
    // write 0.
    @XmlElement(name = "Casella")
    protected Byte casella;
    // This amount is optional and is kept as unparsed text. No link to the Casella flag is
    // enforced.
    @XmlElement(name = "ImportoMisuraInferiore")
    protected String importoMisuraInferiore;

    /**
     * Recupera il valore della proprietà casella.
     *
     * @return
     *     possible object is
     *     {@link Byte }
     *
     */
    public Byte getCasella() {
        return casella;
    }

    /**
     * Imposta il valore della proprietà casella.
     *
     * @param value
     *     allowed object is
     *     {@link Byte }
     *
     */
    public void setCasella(Byte value) {
        this.casella = value;
    }

    /**
     * Recupera il valore della proprietà importoMisuraInferiore.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getImportoMisuraInferiore() {
        return importoMisuraInferiore;
    }

    /**
     * Imposta il valore della proprietà importoMisuraInferiore.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setImportoMisuraInferiore(String value) {
        this.importoMisuraInferiore = value;
    }

}
