/*
 * Holds a required CodiceFiscale text and a required amount text for one XML element, read and
 * written by JAXB through the fields.
 */
package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Assegno_Coniuge_Type", propOrder = {
    "codiceFiscale",
    "importo"
})
public class AssegnoConiugeType {

    // No format check on the CodiceFiscale value here; any string, including null, is accepted by
    // setCodiceFiscale.
    @XmlElement(name = "CodiceFiscale", required = true)
    protected String codiceFiscale;
    @XmlElement(name = "Importo", required = true)
    protected String importo;

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }
    public String getImporto() {
        return importo;
    }

    public void setImporto(String value) {
        this.importo = value;
    }
}
