package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Crediti_F24_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_F24_Type", propOrder = {
    "credIrpef",
    "credIrpefDipNoSostituto",
    "codAddReg",
    "credAddReg",
    "credAddRegDipNoSostituto",
    "codiceAddCom",
    "credAddCom",
    "credAddComDipNoSostituto",
    "credCedolare",
    "credCedolareDipNoSostituto",
    "credTassSeparDipNoSostituto",
    "credImpostaSostDipNoSostituto",
    "totale",
    "totaleDipNoSostituto"
})
public class CreditiF24Type {

    // Every field is an optional string. Null fields are omitted, and values are written verbatim,
    // without numeric checks or formatting.
    @XmlElement(name = "CredIrpef")
    protected String credIrpef;
    @XmlElement(name = "CredIrpefDipNoSostituto")
    protected String credIrpefDipNoSostituto;
    // Code fields sit next to their amounts in propOrder: CodAddReg is written before CredAddReg,
    // and CodiceAddCom before CredAddCom. Reordering propOrder changes the XML element order.
    @XmlElement(name = "CodAddReg")
    protected String codAddReg;
    @XmlElement(name = "CredAddReg")
    protected String credAddReg;
    @XmlElement(name = "CredAddRegDipNoSostituto")
    protected String credAddRegDipNoSostituto;
    @XmlElement(name = "CodiceAddCom")
    protected String codiceAddCom;
    @XmlElement(name = "CredAddCom")
    protected String credAddCom;
    @XmlElement(name = "CredAddComDipNoSostituto")
    protected String credAddComDipNoSostituto;
    @XmlElement(name = "CredCedolare")
    protected String credCedolare;
    @XmlElement(name = "CredCedolareDipNoSostituto")
    protected String credCedolareDipNoSostituto;
    @XmlElement(name = "CredTassSeparDipNoSostituto")
    protected String credTassSeparDipNoSostituto;
    @XmlElement(name = "CredImpostaSostDipNoSostituto")
    protected String credImpostaSostDipNoSostituto;
    // Totale is stored as given; this class never computes it from the other credits, so keeping
    // it consistent is the caller's job.
    @XmlElement(name = "Totale")
    protected String totale;
    // TotaleDipNoSostituto is likewise independent of the DipNoSostituto fields and is never
    // recalculated here.
    @XmlElement(name = "TotaleDipNoSostituto")
    protected String totaleDipNoSostituto;

    /**
     * Recupera il valore della proprietà credIrpef.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCredIrpef() {
        // Null means CredIrpef was absent from the input.
        return credIrpef;
    }

    /**
     * Imposta il valore della proprietà credIrpef.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCredIrpef(String value) {
        this.credIrpef = value;
    }

    /**
     * Recupera il valore della proprietà credIrpefDipNoSostituto.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCredIrpefDipNoSostituto() {
        return credIrpefDipNoSostituto;
    }

    /**
     * Imposta il valore della proprietà credIrpefDipNoSostituto.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCredIrpefDipNoSostituto(String value) {
        this.credIrpefDipNoSostituto = value;
    }

    /**
     * Recupera il valore della proprietà codAddReg.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCodAddReg() {
        // Returned unchanged; no length or character check is applied to the code.
        return codAddReg;
    }

    /**
     * Imposta il valore della proprietà codAddReg.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCodAddReg(String value) {
        this.codAddReg = value;
    }

    /**
     * Recupera il valore della proprietà credAddReg.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCredAddReg() {
        return credAddReg;
    }

    /**
     * Imposta il valore della proprietà credAddReg.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCredAddReg(String value) {
        this.credAddReg = value;
    }

    /**
     * Recupera il valore della proprietà credAddRegDipNoSostituto.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCredAddRegDipNoSostituto() {
        return credAddRegDipNoSostituto;
    }

    /**
     * Imposta il valore della proprietà credAddRegDipNoSostituto.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCredAddRegDipNoSostituto(String value) {
        this.credAddRegDipNoSostituto = value;
    }

    /**
     * Recupera il valore della proprietà codiceAddCom.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCodiceAddCom() {
        return codiceAddCom;
    }

    /**
     * Imposta il valore della proprietà codiceAddCom.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCodiceAddCom(String value) {
        this.codiceAddCom = value;
    }

    /**
     * Recupera il valore della proprietà credAddCom.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCredAddCom() {
        return credAddCom;
    }

    /**
     * Imposta il valore della proprietà credAddCom.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCredAddCom(String value) {
        this.credAddCom = value;
    }

    /**
     * Recupera il valore della proprietà credAddComDipNoSostituto.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCredAddComDipNoSostituto() {
        return credAddComDipNoSostituto;
    }

    /**
     * Imposta il valore della proprietà credAddComDipNoSostituto.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCredAddComDipNoSostituto(String value) {
        this.credAddComDipNoSostituto = value;
    }

    /**
     * Recupera il valore della proprietà credCedolare.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCredCedolare() {
        return credCedolare;
    }

    /**
     * Imposta il valore della proprietà credCedolare.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCredCedolare(String value) {
        this.credCedolare = value;
    }

    /**
     * Recupera il valore della proprietà credCedolareDipNoSostituto.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCredCedolareDipNoSostituto() {
        return credCedolareDipNoSostituto;
    }

    /**
     * Imposta il valore della proprietà credCedolareDipNoSostituto.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCredCedolareDipNoSostituto(String value) {
        this.credCedolareDipNoSostituto = value;
    }

    /**
     * Recupera il valore della proprietà credTassSeparDipNoSostituto.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCredTassSeparDipNoSostituto() {
        return credTassSeparDipNoSostituto;
    }

    /**
     * Imposta il valore della proprietà credTassSeparDipNoSostituto.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCredTassSeparDipNoSostituto(String value) {
        this.credTassSeparDipNoSostituto = value;
    }

    /**
     * Recupera il valore della proprietà credImpostaSostDipNoSostituto.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getCredImpostaSostDipNoSostituto() {
        return credImpostaSostDipNoSostituto;
    }

    /**
     * Imposta il valore della proprietà credImpostaSostDipNoSostituto.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setCredImpostaSostDipNoSostituto(String value) {
        this.credImpostaSostDipNoSostituto = value;
    }

    /**
     * Recupera il valore della proprietà totale.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getTotale() {
        // The value is not checked against the sum of the individual credits.
        return totale;
    }

    /**
     * Imposta il valore della proprietà totale.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setTotale(String value) {
        this.totale = value;
    }

    /**
     * Recupera il valore della proprietà totaleDipNoSostituto.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getTotaleDipNoSostituto() {
        return totaleDipNoSostituto;
    }

    /**
     * Imposta il valore della proprietà totaleDipNoSostituto.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setTotaleDipNoSostituto(String value) {
        this.totaleDipNoSostituto = value;
    }

}
