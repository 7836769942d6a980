package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Iva_Acquisto_Abitazione_Type complex type.</p>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Iva_Acquisto_Abitazione_Type", propOrder = {
    "numeroRata",
    "importo"
})
public class IvaAcquistoAbitazioneType {

    // Both values are optional text, carried verbatim with no parsing.
    @XmlElement(name = "NumeroRata")
    protected String numeroRata;
    @XmlElement(name = "Importo")
    protected String importo;

    /**
     * @return the numeroRata
     */
    public String getNumeroRata() {
        return numeroRata;
    }

    /**
     * @param value the numeroRata to set
     */
    public void setNumeroRata(String value) {
        this.numeroRata = value;
    }

    /**
     * @return the importo
     */
    public String getImporto() {
        return importo;
    }

    /**
     * @param value the importo to set
     */
    public void setImporto(String value) {
        this.importo = value;
    }
}
