package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Assegno_Coniuge_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Assegno_Coniuge_Type", propOrder = {"codiceFiscale", "importo"})
public class AssegnoConiugeType {

    // Both elements are marked required = true. Leaving either null produces output the schema
    // will reject.
    @XmlElement(name = "CodiceFiscale", required = true)
    protected String codiceFiscale;
    // The amount is kept as text exactly as given.
    @XmlElement(name = "Importo", required = true)
    protected String importo;

    /**
     * Recupera il valore della proprietà codiceFiscale.
     *
     * @return possible object is
     * {@link String }
     */
    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    /**
     * Imposta il valore della proprietà codiceFiscale.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setCodiceFiscale(final String value) {
        // The value is stored without any format check.
        this.codiceFiscale = value;
    }

    /**
     * Recupera il valore della proprietà importo.
     *
     * @return possible object is
     * {@link String }
     */
    public String getImporto() {
        return importo;
    }

    /**
     * Imposta il valore della proprietà importo.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setImporto(final String value) {
        this.importo = value;
    }

}
