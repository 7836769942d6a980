/*
 * JAXB binding for Totale_Estero_Italia_Type, holding a total amount and its foreign and domestic
 * parts. Each is an optional string element written in propOrder order.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo gruppo totale elementi ripartiti per provenienza dall'estero o da operazioni in Italia
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Totale_Estero_Italia_Type", propOrder = {
    "importo",
    "importoEstero",
    "importoItalia"
})
public class TotaleEsteroItaliaType {

    // Amounts stay as strings, so this class neither parses them nor checks that Importo equals
    // ImportoEstero plus ImportoItalia.
    @XmlElement(name = "Importo")
    protected String importo;
    @XmlElement(name = "ImportoEstero")
    protected String importoEstero;
    @XmlElement(name = "ImportoItalia")
    protected String importoItalia;

    public String getImporto() {
        return importo;
    }

    public void setImporto(String importo) {
        this.importo = importo;
    }

    // A null value leaves the ImportoEstero element out of the marshalled XML.
    public String getImportoEstero() {
        return importoEstero;
    }

    public void setImportoEstero(String importoEstero) {
        this.importoEstero = importoEstero;
    }

    public String getImportoItalia() {
        return importoItalia;
    }

    public void setImportoItalia(String importoItalia) {
        this.importoItalia = importoItalia;
    }

}
