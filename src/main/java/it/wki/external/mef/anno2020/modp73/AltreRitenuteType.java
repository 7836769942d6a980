/*
 * Maps the Altre_Ritenute_Type XML type to eight optional text fields, which JAXB binds directly
 * on the fields and writes in propOrder sequence. Codice comes first and is optional here, unlike
 * in AltriCreditiImpostaType, where it is marked required. Values are stored unparsed, and null
 * fields are omitted from the output. The accessors add no checks.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Some field names differ from their XML element names, so this list must use the field names, not
 * the element names.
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

    // Codice is optional, and nothing here requires it to accompany the amounts that follow.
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
    // The XML element name contains an underscore that the field name drops. JAXB matches on this
    // string, so the field can be renamed freely, but the string must keep its exact spelling,
    // including the underscore. Otherwise the incoming element is left unmapped on unmarshal and
    // the value is written under a different name.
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

    public String getAddRegionaleIrpefLavoriSocUtili() {
        return addRegionaleIrpefLavoriSocUtili;
    }

    public void setAddRegionaleIrpefLavoriSocUtili(String value) {
        this.addRegionaleIrpefLavoriSocUtili = value;
    }

}
