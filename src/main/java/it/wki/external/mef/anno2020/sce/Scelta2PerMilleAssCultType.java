package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 			  ---------------------------
 * 
 * 			  SCELTA 2 PER MILLE
 * 
 * 			  AZIENDE ASSOCIAZIONI CULTURALI 
 * 			  
 *            ---------------------------
 * 
 * <p>Java class for Scelta2PerMilleAssCult_Type complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Scelta2PerMilleAssCult_Type">
 *   &lt;complexContent>
 *     &lt;extension base="{urn:www.telrelio.gov.it:specificheTecniche:common}Firma_Type">
 *       &lt;sequence>
 *         &lt;element name="SceltaNonEffettuata" type="{http://www.w3.org/2001/XMLSchema}byte" minOccurs="0"/>
 *         &lt;element name="Anomalia" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Scelta2PerMilleAssCult_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "sceltaNonEffettuata",
    "anomalia"
})
public class Scelta2PerMilleAssCultType
    extends FirmaType
{

    // Boxed Byte so that null can stand for an absent optional element; a primitive would always
    // be written.
    @XmlElement(name = "SceltaNonEffettuata")
    protected Byte sceltaNonEffettuata;
    // Appended after the fields inherited from FirmaType, per the schema extension.
    @XmlElement(name = "Anomalia")
    protected String anomalia;

    /**
     * Gets the value of the sceltaNonEffettuata property.
     * 
     * @return
     *     possible object is
     *     {@link Byte }
     *     
     */
    public Byte getSceltaNonEffettuata() {
        // May return null when the element was absent in the input.
        return sceltaNonEffettuata;
    }

    /**
     * Sets the value of the sceltaNonEffettuata property.
     * 
     * @param value
     *     allowed object is
     *     {@link Byte }
     *     
     */
    public void setSceltaNonEffettuata(Byte value) {
        this.sceltaNonEffettuata = value;
    }

    /**
     * Gets the value of the anomalia property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnomalia() {
        return anomalia;
    }

    /**
     * Sets the value of the anomalia property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnomalia(String value) {
        this.anomalia = value;
    }

}
