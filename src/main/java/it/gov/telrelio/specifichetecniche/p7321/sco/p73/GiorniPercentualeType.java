package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Giorni_Percentuale_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Giorni_Percentuale_Type", propOrder = { "giorni", "percentuale" })
public class GiorniPercentualeType {

    // Both values are optional text, so neither the day count nor the percentage is parsed or
    // range-checked here.
    @XmlElement(name = "Giorni")
    protected String giorni;
    @XmlElement(name = "Percentuale")
    protected String percentuale;

    /**
     * Recupera il valore della proprietÃ  giorni.
     *
     * @return possible object is {@link String }
     *
     */
    public String getGiorni() {
        return giorni;
    }

    /**
     * Imposta il valore della proprietÃ  giorni.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setGiorni(String value) {
        this.giorni = value;
    }

    /**
     * Recupera il valore della proprietÃ  percentuale.
     *
     * @return possible object is {@link String }
     *
     */
    public String getPercentuale() {
        return percentuale;
    }

    /**
     * Imposta il valore della proprietÃ  percentuale.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setPercentuale(String value) {
        this.percentuale = value;
    }

}
