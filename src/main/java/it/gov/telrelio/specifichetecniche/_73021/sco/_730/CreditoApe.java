package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Credito_Ape complex type.
 * <p/>
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * <p/>
 * <pre>
 * &lt;complexType name="Credito_Ape">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Utilizzato" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Ape", propOrder = {
        "utilizzato"
})
public class CreditoApe {

    // Utilizzato is the only element here and it is optional. If it stays null, Credito_Ape
    // marshals as an empty element.
    @XmlElement(name = "Utilizzato")
    protected String utilizzato;

    /**
     * Recupera il valore della proprietà utilizzato.
     *
     * @return possible object is
     * {@link String }
     */
    public String getUtilizzato() {
        return utilizzato;
    }

    /**
     * Imposta il valore della proprietà utilizzato.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUtilizzato(String value) {
        this.utilizzato = value;
    }

}
