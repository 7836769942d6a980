package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Contributo_Solidarieta_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Contributo_Solidarieta_Type", propOrder = {
    "imponibileContributo",
    "contributoDovuto",
    "contributoCertificaz"
})
public class ContributoSolidarietaType {

    // Amounts are strings, so leading zeros or signs in the XML are kept exactly as read.
    @XmlElement(name = "ImponibileContributo")
    protected String imponibileContributo;
    @XmlElement(name = "ContributoDovuto")
    protected String contributoDovuto;
    @XmlElement(name = "ContributoCertificaz")
    protected String contributoCertificaz;

    /**
     * Recupera il valore della proprietà imponibileContributo.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getImponibileContributo() {
        // Null when ImponibileContributo was absent from the input.
        return imponibileContributo;
    }

    /**
     * Imposta il valore della proprietà imponibileContributo.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setImponibileContributo(String value) {
        this.imponibileContributo = value;
    }

    /**
     * Recupera il valore della proprietà contributoDovuto.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getContributoDovuto() {
        return contributoDovuto;
    }

    /**
     * Imposta il valore della proprietà contributoDovuto.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setContributoDovuto(String value) {
        // No relation between contributoDovuto and imponibileContributo is enforced here; both are
        // set independently.
        this.contributoDovuto = value;
    }

    /**
     * Recupera il valore della proprietà contributoCertificaz.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getContributoCertificaz() {
        return contributoCertificaz;
    }

    /**
     * Imposta il valore della proprietà contributoCertificaz.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setContributoCertificaz(String value) {
        this.contributoCertificaz = value;
    }

}
