package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Territoriale_Estero_Italia_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Territoriale_Estero_Italia_Type", propOrder = { "estero", "italia" })
public class TerritorialeEsteroItaliaType {

    // The two amounts are independent optional Strings. No total is kept, and a null omits that
    // element.
    @XmlElement(name = "Estero")
    protected String estero;
    // The output order is Estero, then Italia, as fixed by propOrder.
    @XmlElement(name = "Italia")
    protected String italia;

    /**
     * Recupera il valore della proprietà estero.
     *
     * @return possible object is {@link String }
     *
     */
    public String getEstero() {
        return estero;
    }

    /**
     * Imposta il valore della proprietà estero.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setEstero(String value) {
        // JAXB reads and writes the field directly under FIELD access, so a check added to this
        // setter would not run when a document is unmarshalled.
        this.estero = value;
    }

    /**
     * Recupera il valore della proprietà italia.
     *
     * @return possible object is {@link String }
     *
     */
    public String getItalia() {
        return italia;
    }

    /**
     * Imposta il valore della proprietà italia.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setItalia(String value) {
        // Setting Italia never clears or adjusts Estero; both may be present at once.
        this.italia = value;
    }

}
