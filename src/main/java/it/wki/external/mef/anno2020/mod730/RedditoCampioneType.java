package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Reddito_Campione_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Reddito_Campione_Type", propOrder = {
    "codice",
    "importo"
})
public class RedditoCampioneType {

    // This class has the same layout as RedditoCampioneFranchiType but maps a different XML type
    // name, so the two are not interchangeable in JAXB bindings.
    @XmlElement(name = "Codice")
    protected String codice;
    // Null leaves the Importo element out, and no default zero is written.
    @XmlElement(name = "Importo")
    protected String importo;

    /**
     * Recupera il valore della proprietà codice.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCodice() {
        // Returns null when the Codice element was absent from the unmarshalled document.
        return codice;
    }

    /**
     * Imposta il valore della proprietà codice.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCodice(String value) {
        this.codice = value;
    }

    /**
     * Recupera il valore della proprietà importo.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImporto() {
        return importo;
    }

    /**
     * Imposta il valore della proprietà importo.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImporto(String value) {
        // Importo is a String, so the amount is stored and written exactly as given, with no
        // rounding or decimal formatting. An empty string is written as an empty Importo element,
        // while null leaves the element out.
        this.importo = value;
    }

}
