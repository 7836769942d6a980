/*
 * One Dettaglio row used by DettaglioFonteType: a required Contenuto text followed by optional
 * Importo and Utilizzo texts, marshalled in that order.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DettaglioType", propOrder = {
    "contenuto",
    "importo",
    "utilizzo"
})
public class DettaglioType {

    @XmlElement(name = "Contenuto", required = true)
    protected String contenuto;
    // Kept as a String, so the value passes through unparsed and unformatted; a null value makes
    // JAXB omit the element.
    @XmlElement(name = "Importo")
    protected String importo;
    @XmlElement(name = "Utilizzo")
    protected String utilizzo;

    public String getContenuto() {
        return contenuto;
    }

    public void setContenuto(String value) {
        this.contenuto = value;
    }

    public String getImporto() {
        return importo;
    }

    public void setImporto(String value) {
        this.importo = value;
    }

    public String getUtilizzo() {
        return utilizzo;
    }

    public void setUtilizzo(String value) {
        this.utilizzo = value;
    }

}
