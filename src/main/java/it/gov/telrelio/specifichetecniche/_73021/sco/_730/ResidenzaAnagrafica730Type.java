package it.gov.telrelio.specifichetecniche._73021.sco._730;

import it.gov.telrelio.specifichetecniche._73021.sco.common.ResidenzaAnagraficaType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Residenza_Anagrafica_730_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residenza_Anagrafica_730_Type", propOrder = {
    "tipologia",
    "numCivico",
    "frazione",
    "primaPresentazione"
})
public class ResidenzaAnagrafica730Type
    extends ResidenzaAnagraficaType
{

    // These elements come after the inherited ResidenzaAnagraficaType elements in the marshalled
    // sequence.
    @XmlElement(name = "Tipologia")
    protected String tipologia;
    @XmlElement(name = "NumCivico")
    protected String numCivico;
    @XmlElement(name = "Frazione")
    protected String frazione;
    // This is a boxed Byte, so null means the element is absent. A value outside -128 to 127 in
    // the XML cannot be held here.
    @XmlElement(name = "PrimaPresentazione")
    protected Byte primaPresentazione;

    /**
     * Recupera il valore della proprietà tipologia.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipologia() {
        return tipologia;
    }

    /**
     * Imposta il valore della proprietà tipologia.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipologia(String value) {
        this.tipologia = value;
    }

    /**
     * Recupera il valore della proprietà numCivico.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumCivico() {
        return numCivico;
    }

    /**
     * Imposta il valore della proprietà numCivico.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumCivico(String value) {
        this.numCivico = value;
    }

    /**
     * Recupera il valore della proprietà frazione.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFrazione() {
        return frazione;
    }

    /**
     * Imposta il valore della proprietà frazione.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFrazione(String value) {
        this.frazione = value;
    }

    /**
     * Recupera il valore della proprietà primaPresentazione.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getPrimaPresentazione() {
        // The getter may return null, so unboxing it directly would throw a NullPointerException.
        return primaPresentazione;
    }

    /**
     * Imposta il valore della proprietà primaPresentazione.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setPrimaPresentazione(Byte value) {
        // Setting null drops PrimaPresentazione from the output instead of writing zero.
        this.primaPresentazione = value;
    }

}
