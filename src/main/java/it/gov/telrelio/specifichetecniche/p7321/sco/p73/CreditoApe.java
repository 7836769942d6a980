package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * TIPO RECORD CREDITI ANTICIPO PENSIONISTICO
 * 
 * <p>Classe Java per Credito_Ape complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Ape", propOrder = {
    "utilizzato"
})
public class CreditoApe {

    // The only element of this type. Null leaves an empty Credito_Ape element.
    @XmlElement(name = "Utilizzato")
    protected String utilizzato;

    /**
     * Recupera il valore della proprietà utilizzato.
     * 
     * {@link String }
     *     
     */
    public String getUtilizzato() {
        return utilizzato;
    }

    /**
     * Definisce il valore della proprietà utilizzato.
     * 
     * {@link String }
     *     
     */
    public void setUtilizzato(String value) {
        this.utilizzato = value;
    }

}
