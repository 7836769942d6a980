package it.wki.sispac.carrier.external.webdesk.wsservice04;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java per anonymous complex type.
 * 
 * <p>
 * Il seguente frammento di codice specifica il contenuto previsto contenuto all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="AuthenticateResult" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "authenticateResult"
})
@XmlRootElement(name = "AuthenticateResponse", namespace = "http://wki.weboffice.eu/services/04")
public class AuthenticateResponse
{

    // This element is declared in the services/04 namespace, unlike the datacontract namespace
    // used by Credential. Changing the namespace breaks unmarshalling of the response.
    @XmlElement(name = "AuthenticateResult", namespace = "http://wki.weboffice.eu/services/04")
    protected String authenticateResult;

    /**
     * Recupera il valore della proprietà authenticateResult.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAuthenticateResult()
    {
        // This is null when AuthenticateResult was absent. Because the field is a plain String, an
        // empty element and a missing one cannot be told apart once the value is empty.
        return authenticateResult;
    }

    /**
     * Imposta il valore della proprietà authenticateResult.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAuthenticateResult(String value)
    {
        this.authenticateResult = value;
    }

}
