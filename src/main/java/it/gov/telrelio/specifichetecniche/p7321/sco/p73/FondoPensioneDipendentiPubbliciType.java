package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Fondo_Pensione_Dipendenti_Pubblici_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fondo_Pensione_Dipendenti_Pubblici_Type", propOrder = { "contributi", "quotaTFR" })
public class FondoPensioneDipendentiPubbliciType {

    // Both elements are optional; either may be null after unmarshalling.
    @XmlElement(name = "Contributi")
    protected ContributiPrevidenzaComplementareType contributi;
    // Kept as text, so the amount format is passed through without parsing.
    @XmlElement(name = "QuotaTFR")
    protected String                                quotaTFR;

    /**
     * Recupera il valore della proprietÃ  contributi.
     *
     * @return possible object is
     *         {@link ContributiPrevidenzaComplementareType }
     *
     */
    public ContributiPrevidenzaComplementareType getContributi() {
        return contributi;
    }

    /**
     * Imposta il valore della proprietÃ  contributi.
     *
     * @param value
     *            allowed object is
     *            {@link ContributiPrevidenzaComplementareType }
     *
     */
    public void setContributi(ContributiPrevidenzaComplementareType value) {
        this.contributi = value;
    }

    /**
     * Recupera il valore della proprietÃ  quotaTFR.
     *
     * @return possible object is {@link String }
     *
     */
    public String getQuotaTFR() {
        return quotaTFR;
    }

    /**
     * Imposta il valore della proprietÃ  quotaTFR.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setQuotaTFR(String value) {
        this.quotaTFR = value;
    }

}
