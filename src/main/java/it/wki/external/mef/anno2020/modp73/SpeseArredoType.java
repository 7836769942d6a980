/*
 * Pairs an instalment number with an amount for a furniture expense; both are optional strings,
 * written as NumeroRata then Importo.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Spese_Arredo_Type", propOrder = {
    "numeroRata",
    "importo"
})
public class SpeseArredoType {

    // Kept as text, so a value such as "03" is written unchanged instead of being normalised to 3.
    @XmlElement(name = "NumeroRata")
    protected String numeroRata;
    @XmlElement(name = "Importo")
    protected String importo;

    public String getNumeroRata() {
        return numeroRata;
    }

    public void setNumeroRata(String value) {
        this.numeroRata = value;
    }

    public String getImporto() {
        return importo;
    }

    public void setImporto(String value) {
        this.importo = value;
    }

}
