/*
 * Holds fourteen optional string values for a Crediti_F24_Type node, bound by JAXB through its
 * fields in propOrder sequence. Irpef, the regional and municipal additions, and cedolare each
 * have a base credit and a DipNoSostituto variant. CodAddReg and CodiceAddCom are placed ahead of
 * their groups, two further DipNoSostituto credits follow, and Totale and TotaleDipNoSostituto
 * come last. Nothing is computed or checked here, so Totale is stored as given rather than summed.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists field names, not element names, and sets the output sequence, so a new mapped
 * field must be added here or JAXB context creation fails.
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

    // Each credit is text, so no amount format is enforced, and a null value is omitted from the
    // XML.
    @XmlElement(name = "CredIrpef")
    protected String credIrpef;
    @XmlElement(name = "CredIrpefDipNoSostituto")
    protected String credIrpefDipNoSostituto;
    // CodAddReg sits before CredAddReg in propOrder, so this element precedes the two regional
    // amounts in the output.
    @XmlElement(name = "CodAddReg")
    protected String codAddReg;
    @XmlElement(name = "CredAddReg")
    protected String credAddReg;
    @XmlElement(name = "CredAddRegDipNoSostituto")
    protected String credAddRegDipNoSostituto;
    // CodiceAddCom likewise precedes CredAddCom and its DipNoSostituto variant. The two code
    // fields use different prefixes, Cod and Codice, each matching its element name.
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
    // These two credits exist only in a DipNoSostituto form, with no base field alongside.
    @XmlElement(name = "CredTassSeparDipNoSostituto")
    protected String credTassSeparDipNoSostituto;
    @XmlElement(name = "CredImpostaSostDipNoSostituto")
    protected String credImpostaSostDipNoSostituto;
    // Totale and its DipNoSostituto variant are stored as supplied and nothing here sums the
    // credit fields, so a caller changing one credit must update the totals itself.
    @XmlElement(name = "Totale")
    protected String totale;
    @XmlElement(name = "TotaleDipNoSostituto")
    protected String totaleDipNoSostituto;

    public String getCredIrpef() {
        return credIrpef;
    }

    public void setCredIrpef(String value) {
        this.credIrpef = value;
    }

    public String getCredIrpefDipNoSostituto() {
        return credIrpefDipNoSostituto;
    }

    public void setCredIrpefDipNoSostituto(String value) {
        this.credIrpefDipNoSostituto = value;
    }

    public String getCodAddReg() {
        return codAddReg;
    }

    public void setCodAddReg(String value) {
        this.codAddReg = value;
    }

    public String getCredAddReg() {
        return credAddReg;
    }

    public void setCredAddReg(String value) {
        this.credAddReg = value;
    }

    public String getCredAddRegDipNoSostituto() {
        return credAddRegDipNoSostituto;
    }

    public void setCredAddRegDipNoSostituto(String value) {
        this.credAddRegDipNoSostituto = value;
    }

    public String getCodiceAddCom() {
        return codiceAddCom;
    }

    public void setCodiceAddCom(String value) {
        this.codiceAddCom = value;
    }

    public String getCredAddCom() {
        return credAddCom;
    }

    public void setCredAddCom(String value) {
        this.credAddCom = value;
    }

    public String getCredAddComDipNoSostituto() {
        return credAddComDipNoSostituto;
    }

    public void setCredAddComDipNoSostituto(String value) {
        this.credAddComDipNoSostituto = value;
    }

    public String getCredCedolare() {
        return credCedolare;
    }

    public void setCredCedolare(String value) {
        this.credCedolare = value;
    }

    public String getCredCedolareDipNoSostituto() {
        return credCedolareDipNoSostituto;
    }

    public void setCredCedolareDipNoSostituto(String value) {
        this.credCedolareDipNoSostituto = value;
    }

    public String getCredTassSeparDipNoSostituto() {
        return credTassSeparDipNoSostituto;
    }

    public void setCredTassSeparDipNoSostituto(String value) {
        this.credTassSeparDipNoSostituto = value;
    }

    public String getCredImpostaSostDipNoSostituto() {
        return credImpostaSostDipNoSostituto;
    }

    public void setCredImpostaSostDipNoSostituto(String value) {
        this.credImpostaSostDipNoSostituto = value;
    }

    // Returns the stored total text, or null when the element was absent, and is not derived from
    // the other getters.
    public String getTotale() {
        return totale;
    }

    public void setTotale(String value) {
        this.totale = value;
    }

    public String getTotaleDipNoSostituto() {
        return totaleDipNoSostituto;
    }

    public void setTotaleDipNoSostituto(String value) {
        this.totaleDipNoSostituto = value;
    }

}
