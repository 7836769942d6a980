package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import it.gov.telrelio.specifichetecniche._73021.sco.common.SessoType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Birth data. Sesso, DataNascita and ComuneNascita are required, and ProvinciaNascita is optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Nascita_PF_Type", propOrder = {
    "sesso",
    "dataNascita",
    "comuneNascita",
    "provinciaNascita"
})
public class DatiNascitaPFType {

    // The enum comes from the common package and maps to an xs:string. Required in the schema, yet
    // the setter still accepts null.
    @XmlElement(name = "Sesso", required = true)
    @XmlSchemaType(name = "string")
    protected SessoType sesso;
    // A required date kept as plain text, so its format is not checked here.
    @XmlElement(name = "DataNascita", required = true)
    protected String dataNascita;
    // Required text; no lookup is done against any list.
    @XmlElement(name = "ComuneNascita", required = true)
    protected String comuneNascita;
    // The only optional field in this type; null omits the element.
    @XmlElement(name = "ProvinciaNascita")
    protected String provinciaNascita;

    /**
     * Recupera il valore della propriet&agrave; sesso.
     * 
     * @return
     *     possible object is
     *     {@link SessoType }
     *     
     */
    public SessoType getSesso() {
        return sesso;
    }

    /**
     * Imposta il valore della propriet&agrave; sesso.
     * 
     * @param value
     *     allowed object is
     *     {@link SessoType }
     *     
     */
    public void setSesso(SessoType value) {
        this.sesso = value;
    }

    /**
     * Recupera il valore della propriet&agrave; dataNascita.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataNascita() {
        return dataNascita;
    }

    /**
     * Imposta il valore della propriet&agrave; dataNascita.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataNascita(String value) {
        this.dataNascita = value;
    }

    /**
     * Recupera il valore della propriet&agrave; comuneNascita.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComuneNascita() {
        return comuneNascita;
    }

    /**
     * Imposta il valore della propriet&agrave; comuneNascita.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComuneNascita(String value) {
        this.comuneNascita = value;
    }

    /**
     * Recupera il valore della propriet&agrave; provinciaNascita.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProvinciaNascita() {
        return provinciaNascita;
    }

    /**
     * Imposta il valore della propriet&agrave; provinciaNascita.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProvinciaNascita(String value) {
        this.provinciaNascita = value;
    }

}
