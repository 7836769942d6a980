package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Informazioni sui periodi di lavoro del lavoratore
 * 
 * <p>Java class for Periodo_Di_Lavoro_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Periodo_Di_Lavoro_Type", propOrder = {
    "giorniLavoroDipendente",
    "giorniPensione",
    "giorniPrimoSemestre",
    "giorniSecondoSemestre"
})
public class PeriodoDiLavoroType {

    /**
     * Giorni di lavoro dipendente
     * 
     */
    @XmlElement(name = "GiorniLavoroDipendente")
    protected String giorniLavoroDipendente;
    /**
     * Giorni di pensione
     * 
     */
    @XmlElement(name = "GiorniPensione")
    protected String giorniPensione;
    /**
     * Giorni del primo semestre
     * 
     */
    @XmlElement(name = "GiorniPrimoSemestre")
    protected String giorniPrimoSemestre;
    /**
     * Giorni del secondo semestre
     * 
     */
    @XmlElement(name = "GiorniSecondoSemestre")
    protected String giorniSecondoSemestre;

    /**
     * Gets the value of the giorniLavoroDipendente property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getGiorniLavoroDipendente() {
        // Day counts are kept as strings, so arithmetic needs explicit parsing and a null means
        // the element was absent.
        return giorniLavoroDipendente;
    }

    /**
     * Sets the value of the giorniLavoroDipendente property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setGiorniLavoroDipendente(String value) {
        // Stored verbatim with no range check.
        this.giorniLavoroDipendente = value;
    }

    /**
     * Gets the value of the giorniPensione property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getGiorniPensione() {
        // Null when GiorniPensione was absent.
        return giorniPensione;
    }

    /**
     * Sets the value of the giorniPensione property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setGiorniPensione(String value) {
        // Stored verbatim with no range check.
        this.giorniPensione = value;
    }

    /**
     * Gets the value of the giorniPrimoSemestre property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getGiorniPrimoSemestre() {
        // The two half-year counts are separate elements; nothing here ties their sum to the other
        // day counts.
        return giorniPrimoSemestre;
    }

    /**
     * Sets the value of the giorniPrimoSemestre property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setGiorniPrimoSemestre(String value) {
        // Stored verbatim with no range check.
        this.giorniPrimoSemestre = value;
    }

    /**
     * Gets the value of the giorniSecondoSemestre property.
     * 
     * @return possible object is
     *         {@link String }
     *     
     */
    public String getGiorniSecondoSemestre() {
        // Null when GiorniSecondoSemestre was absent.
        return giorniSecondoSemestre;
    }

    /**
     * Sets the value of the giorniSecondoSemestre property.
     * 
     * @param value allowed object is
     *         {@link String }
     *     
     */
    public void setGiorniSecondoSemestre(String value) {
        // Stored verbatim with no range check.
        this.giorniSecondoSemestre = value;
    }

}
