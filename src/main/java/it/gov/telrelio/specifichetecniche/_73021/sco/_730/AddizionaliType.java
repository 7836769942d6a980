package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts the taxable base first, then the regional group and then the municipal group.
 * Keep that sequence when fields are added.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Addizionali_Type", propOrder = {
    "imponibile",
    "addRegDovuta",
    "addRegCertif",
    "eccedenzaAddReg",
    "addComDovuta",
    "addComCertif",
    "eccedenzaAddCom",
    "accontoAddCom",
    "accontoAddComCertif"
})
public class AddizionaliType {

    // All amounts are Strings holding the XML text as it arrived. Any arithmetic has to parse them
    // outside this class.
    @XmlElement(name = "Imponibile")
    protected String imponibile;
    // Regional group: due, then certified, then excess. The three must stay together and in this
    // order in propOrder.
    @XmlElement(name = "AddRegDovuta")
    protected String addRegDovuta;
    @XmlElement(name = "AddRegCertif")
    protected String addRegCertif;
    // The excess is stored as given, not computed from the due and certified amounts. Nothing here
    // keeps the three consistent.
    @XmlElement(name = "EccedenzaAddReg")
    protected String eccedenzaAddReg;
    // The municipal group starts here and mirrors the regional one, with the two advance fields
    // appended after its excess.
    @XmlElement(name = "AddComDovuta")
    protected String addComDovuta;
    @XmlElement(name = "AddComCertif")
    protected String addComCertif;
    // Likewise, this is not derived from AddComDovuta and AddComCertif.
    @XmlElement(name = "EccedenzaAddCom")
    protected String eccedenzaAddCom;
    // The municipal advance and its certified counterpart come last, after the municipal excess.
    @XmlElement(name = "AccontoAddCom")
    protected String accontoAddCom;
    @XmlElement(name = "AccontoAddComCertif")
    protected String accontoAddComCertif;

    /**
     * Recupera il valore della proprietÓ imponibile.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getImponibile() {
        // Returns null when the element was absent.
        return imponibile;
    }

    /**
     * Imposta il valore della proprietÓ imponibile.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setImponibile(String value) {
        this.imponibile = value;
    }

    /**
     * Recupera il valore della proprietÓ addRegDovuta.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddRegDovuta() {
        // Returns null when absent, not zero, so a caller summing amounts has to tell the two
        // cases apart.
        return addRegDovuta;
    }

    /**
     * Imposta il valore della proprietÓ addRegDovuta.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddRegDovuta(String value) {
        // Setting one amount of a group leaves the others untouched. Updating a whole group means
        // calling each setter.
        this.addRegDovuta = value;
    }

    /**
     * Recupera il valore della proprietÓ addRegCertif.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddRegCertif() {
        return addRegCertif;
    }

    /**
     * Imposta il valore della proprietÓ addRegCertif.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddRegCertif(String value) {
        this.addRegCertif = value;
    }

    /**
     * Recupera il valore della proprietÓ eccedenzaAddReg.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEccedenzaAddReg() {
        return eccedenzaAddReg;
    }

    /**
     * Imposta il valore della proprietÓ eccedenzaAddReg.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEccedenzaAddReg(String value) {
        // A signed value is stored as text like any other. How the sign is handled is up to
        // whoever parses it.
        this.eccedenzaAddReg = value;
    }

    /**
     * Recupera il valore della proprietÓ addComDovuta.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddComDovuta() {
        return addComDovuta;
    }

    /**
     * Imposta il valore della proprietÓ addComDovuta.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddComDovuta(String value) {
        this.addComDovuta = value;
    }

    /**
     * Recupera il valore della proprietÓ addComCertif.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAddComCertif() {
        return addComCertif;
    }

    /**
     * Imposta il valore della proprietÓ addComCertif.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAddComCertif(String value) {
        this.addComCertif = value;
    }

    /**
     * Recupera il valore della proprietÓ eccedenzaAddCom.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEccedenzaAddCom() {
        return eccedenzaAddCom;
    }

    /**
     * Imposta il valore della proprietÓ eccedenzaAddCom.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEccedenzaAddCom(String value) {
        this.eccedenzaAddCom = value;
    }

    /**
     * Recupera il valore della proprietÓ accontoAddCom.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccontoAddCom() {
        return accontoAddCom;
    }

    /**
     * Imposta il valore della proprietÓ accontoAddCom.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccontoAddCom(String value) {
        // The advance and its certified value are set independently, so either can be null while
        // the other is present.
        this.accontoAddCom = value;
    }

    /**
     * Recupera il valore della proprietÓ accontoAddComCertif.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccontoAddComCertif() {
        return accontoAddComCertif;
    }

    /**
     * Imposta il valore della proprietÓ accontoAddComCertif.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccontoAddComCertif(String value) {
        this.accontoAddComCertif = value;
    }

}
