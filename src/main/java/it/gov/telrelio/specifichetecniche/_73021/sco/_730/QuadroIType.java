package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Quadro_I_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Quadro_I_Type", propOrder = {
    "importo",
    "casella"
})
public class QuadroIType {

    // Importo is a String, so amounts are not parsed or range-checked here.
    @XmlElement(name = "Importo")
    protected String importo;
    // Casella uses the wrapper type Byte, so null means the element is absent; values are limited
    // to the range -128 to 127.
    @XmlElement(name = "Casella")
    protected Byte casella;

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
        this.importo = value;
    }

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

}
