/*
 * Groups a code and seven further optional values of one XML element into a JAXB bean; each value
 * is kept as the element's text, and the getters and setters copy references in and out without
 * checks.
 */
package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the fields directly, so logic added to a setter would not
 * run while unmarshalling; propOrder lists Java field names, not XML names, and fixes the output
 * order, so renaming a field without updating it makes JAXB fail when building the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Altre_Ritenute_Type", propOrder = {
    "codice",
    "altreRitenuteIrpef",
    "addizionaleRegionale",
    "addizionaleComunale",
    "addRegionaleIrpefAttivitaSport",
    "addComunaleIrpefAttivitaSport",
    "irpefLavoriSocialmenteUtili",
    "addRegionaleIrpefLavoriSocUtili"
})
public class AltreRitenuteType {

    // No element in this type is marked required, so an absent element leaves its field null
    // rather than an empty string.
    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "AltreRitenuteIrpef")
    protected String altreRitenuteIrpef;
    @XmlElement(name = "AddizionaleRegionale")
    protected String addizionaleRegionale;
    @XmlElement(name = "AddizionaleComunale")
    protected String addizionaleComunale;
    @XmlElement(name = "AddRegionaleIrpefAttivitaSport")
    protected String addRegionaleIrpefAttivitaSport;
    @XmlElement(name = "AddComunaleIrpefAttivitaSport")
    protected String addComunaleIrpefAttivitaSport;
    @XmlElement(name = "IrpefLavoriSocialmenteUtili")
    protected String irpefLavoriSocialmenteUtili;
    // The XML name carries an underscore that the Java field drops; propOrder refers to the field
    // name, so both must be kept in step when either changes.
    @XmlElement(name = "AddRegionaleIrpefLavoriSoc_Utili")
    protected String addRegionaleIrpefLavoriSocUtili;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getAltreRitenuteIrpef() {
        return altreRitenuteIrpef;
    }

    public void setAltreRitenuteIrpef(String value) {
        this.altreRitenuteIrpef = value;
    }

    public String getAddizionaleRegionale() {
        return addizionaleRegionale;
    }

    public void setAddizionaleRegionale(String value) {
        this.addizionaleRegionale = value;
    }

    public String getAddizionaleComunale() {
        return addizionaleComunale;
    }

    public void setAddizionaleComunale(String value) {
        this.addizionaleComunale = value;
    }

    public String getAddRegionaleIrpefAttivitaSport() {
        return addRegionaleIrpefAttivitaSport;
    }

    public void setAddRegionaleIrpefAttivitaSport(String value) {
        this.addRegionaleIrpefAttivitaSport = value;
    }

    public String getAddComunaleIrpefAttivitaSport() {
        return addComunaleIrpefAttivitaSport;
    }

    public void setAddComunaleIrpefAttivitaSport(String value) {
        this.addComunaleIrpefAttivitaSport = value;
    }

    public String getIrpefLavoriSocialmenteUtili() {
        return irpefLavoriSocialmenteUtili;
    }

    public void setIrpefLavoriSocialmenteUtili(String value) {
        this.irpefLavoriSocialmenteUtili = value;
    }

    // Returns the value read from the AddRegionaleIrpefLavoriSoc_Utili element, or null if that
    // element was absent.
    public String getAddRegionaleIrpefLavoriSocUtili() {
        return addRegionaleIrpefLavoriSocUtili;
    }

    public void setAddRegionaleIrpefLavoriSocUtili(String value) {
        this.addRegionaleIrpefLavoriSocUtili = value;
    }
}
