package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * TIPO RECORD CREDITI UTILIZZATI CON F24 (compensazione orizzontale)
 * 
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

    // Element names and their order in propOrder must match the schema sequence exactly. Field
    // access means JAXB reads these fields directly and bypasses the accessors.
    @XmlElement(name = "CredIrpef")
    protected String credIrpef;
    // Amounts are held as String, so no numeric parsing or rounding happens here. Whatever text is
    // set is written out as given.
    @XmlElement(name = "CredIrpefDipNoSostituto")
    protected String credIrpefDipNoSostituto;
    // A code field paired with the amount that follows it. Each pair must keep its relative order
    // in propOrder.
    @XmlElement(name = "CodAddReg")
    protected String codAddReg;
    @XmlElement(name = "CredAddReg")
    protected String credAddReg;
    @XmlElement(name = "CredAddRegDipNoSostituto")
    protected String credAddRegDipNoSostituto;
    // The element name is CodiceAddCom, unlike CodAddReg used for the regional pair. The Java name
    // follows the element name as it stands.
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
    // Totale is stored independently and is never computed from the fields above it. Callers must
    // keep it consistent themselves.
    @XmlElement(name = "Totale")
    protected String totale;
    // A separate total for the DipNoSostituto amounts. It is not derived here either.
    @XmlElement(name = "TotaleDipNoSostituto")
    protected String totaleDipNoSostituto;

    /**
     * Recupera il valore della proprietà credIrpef.
     * 
     * {@link String }
     *     
     */
    public String getCredIrpef() {
        // Returns null when the element was absent from the XML or was never set.
        return credIrpef;
    }

    /**
     * Definisce il valore della proprietà credIrpef.
     * 
     * {@link String }
     *     
     */
    public void setCredIrpef(String value) {
        // Passing null removes the element from the marshalled output, because it is not required.
        this.credIrpef = value;
    }

    /**
     * Recupera il valore della proprietà credIrpefDipNoSostituto.
     * 
     * {@link String }
     *     
     */
    public String getCredIrpefDipNoSostituto() {
        return credIrpefDipNoSostituto;
    }

    /**
     * Definisce il valore della proprietà credIrpefDipNoSostituto.
     * 
     * {@link String }
     *     
     */
    public void setCredIrpefDipNoSostituto(String value) {
        this.credIrpefDipNoSostituto = value;
    }

    /**
     * Recupera il valore della proprietà codAddReg.
     * 
     * {@link String }
     *     
     */
    public String getCodAddReg() {
        return codAddReg;
    }

    /**
     * Definisce il valore della proprietà codAddReg.
     * 
     * {@link String }
     *     
     */
    public void setCodAddReg(String value) {
        this.codAddReg = value;
    }

    /**
     * Recupera il valore della proprietà credAddReg.
     * 
     * {@link String }
     *     
     */
    public String getCredAddReg() {
        return credAddReg;
    }

    /**
     * Definisce il valore della proprietà credAddReg.
     * 
     * {@link String }
     *     
     */
    public void setCredAddReg(String value) {
        this.credAddReg = value;
    }

    /**
     * Recupera il valore della proprietà credAddRegDipNoSostituto.
     * 
     * {@link String }
     *     
     */
    public String getCredAddRegDipNoSostituto() {
        return credAddRegDipNoSostituto;
    }

    /**
     * Definisce il valore della proprietà credAddRegDipNoSostituto.
     * 
     * {@link String }
     *     
     */
    public void setCredAddRegDipNoSostituto(String value) {
        this.credAddRegDipNoSostituto = value;
    }

    /**
     * Recupera il valore della proprietà codiceAddCom.
     * 
     * {@link String }
     *     
     */
    public String getCodiceAddCom() {
        return codiceAddCom;
    }

    /**
     * Definisce il valore della proprietà codiceAddCom.
     * 
     * {@link String }
     *     
     */
    public void setCodiceAddCom(String value) {
        this.codiceAddCom = value;
    }

    /**
     * Recupera il valore della proprietà credAddCom.
     * 
     * {@link String }
     *     
     */
    public String getCredAddCom() {
        return credAddCom;
    }

    /**
     * Definisce il valore della proprietà credAddCom.
     * 
     * {@link String }
     *     
     */
    public void setCredAddCom(String value) {
        this.credAddCom = value;
    }

    /**
     * Recupera il valore della proprietà credAddComDipNoSostituto.
     * 
     * {@link String }
     *     
     */
    public String getCredAddComDipNoSostituto() {
        return credAddComDipNoSostituto;
    }

    /**
     * Definisce il valore della proprietà credAddComDipNoSostituto.
     * 
     * {@link String }
     *     
     */
    public void setCredAddComDipNoSostituto(String value) {
        this.credAddComDipNoSostituto = value;
    }

    /**
     * Recupera il valore della proprietà credCedolare.
     * 
     * {@link String }
     *     
     */
    public String getCredCedolare() {
        return credCedolare;
    }

    /**
     * Definisce il valore della proprietà credCedolare.
     * 
     * {@link String }
     *     
     */
    public void setCredCedolare(String value) {
        this.credCedolare = value;
    }

    /**
     * Recupera il valore della proprietà credCedolareDipNoSostituto.
     * 
     * {@link String }
     *     
     */
    public String getCredCedolareDipNoSostituto() {
        return credCedolareDipNoSostituto;
    }

    /**
     * Definisce il valore della proprietà credCedolareDipNoSostituto.
     * 
     * {@link String }
     *     
     */
    public void setCredCedolareDipNoSostituto(String value) {
        this.credCedolareDipNoSostituto = value;
    }

    /**
     * Recupera il valore della proprietà credTassSeparDipNoSostituto.
     * 
     * {@link String }
     *     
     */
    public String getCredTassSeparDipNoSostituto() {
        return credTassSeparDipNoSostituto;
    }

    /**
     * Definisce il valore della proprietà credTassSeparDipNoSostituto.
     * 
     * {@link String }
     *     
     */
    public void setCredTassSeparDipNoSostituto(String value) {
        this.credTassSeparDipNoSostituto = value;
    }

    /**
     * Recupera il valore della proprietà credImpostaSostDipNoSostituto.
     * 
     * {@link String }
     *     
     */
    public String getCredImpostaSostDipNoSostituto() {
        return credImpostaSostDipNoSostituto;
    }

    /**
     * Definisce il valore della proprietà credImpostaSostDipNoSostituto.
     * 
     * {@link String }
     *     
     */
    public void setCredImpostaSostDipNoSostituto(String value) {
        this.credImpostaSostDipNoSostituto = value;
    }

    /**
     * Recupera il valore della proprietà totale.
     * 
     * {@link String }
     *     
     */
    public String getTotale() {
        return totale;
    }

    /**
     * Definisce il valore della proprietà totale.
     * 
     * {@link String }
     *     
     */
    public void setTotale(String value) {
        this.totale = value;
    }

    /**
     * Recupera il valore della proprietà totaleDipNoSostituto.
     * 
     * {@link String }
     *     
     */
    public String getTotaleDipNoSostituto() {
        return totaleDipNoSostituto;
    }

    /**
     * Definisce il valore della proprietà totaleDipNoSostituto.
     * 
     * {@link String }
     *     
     */
    public void setTotaleDipNoSostituto(String value) {
        // No validation is done, so an empty string is still marshalled as an empty element.
        this.totaleDipNoSostituto = value;
    }

}
