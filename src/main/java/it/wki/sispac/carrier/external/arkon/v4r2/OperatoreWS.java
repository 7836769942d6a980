package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OperatoreWS complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="OperatoreWS"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://tempuri.org/}RispostaWS"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Operatore" type="{http://tempuri.org/}Operatore" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OperatoreWS", propOrder = { "operatore" })
public class OperatoreWS extends RispostaWS {

    // Optional; null means the response carries no Operatore element, and the caller has to check
    // for that before using it.
    @XmlElement(name = "Operatore")
    protected Operatore operatore;

    /**
     * Gets the value of the operatore property.
     * 
     * @return possible object is {@link Operatore }
     * 
     */
    public Operatore getOperatore() {
        // May be null when the service returned no operator, so check the result before using it.
        return operatore;
    }

    /**
     * Sets the value of the operatore property.
     * 
     * @param value
     *            allowed object is {@link Operatore }
     * 
     */
    public void setOperatore(Operatore value) {
        this.operatore = value;
    }

}
