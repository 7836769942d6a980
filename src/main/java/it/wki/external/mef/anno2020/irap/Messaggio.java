package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "intestazione",
    "contenuto"
})
@XmlRootElement(name = "Messaggio", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1")
public class Messaggio {

    // Both children live in the telent namespace, unlike the unqualified IRAP types, so moving
    // them to another namespace changes the element names on the wire.
    @XmlElement(name = "Intestazione", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", required = true)
    protected IntestazioneType intestazione;
    // Required content; marshalling with null omits it and yields a message with only a header.
    @XmlElement(name = "Contenuto", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", required = true)
    protected ContenutoType contenuto;

    /**
     * Gets the value of the intestazione property.
     * 
     * @return
     *     possible object is
     *     {@link IntestazioneType }
     *     
     */
    public IntestazioneType getIntestazione() {
        // Returns the live header object, so changes made through it affect this message.
        return intestazione;
    }

    /**
     * Sets the value of the intestazione property.
     * 
     * @param value
     *     allowed object is
     *     {@link IntestazioneType }
     *     
     */
    public void setIntestazione(IntestazioneType value) {
        this.intestazione = value;
    }

    /**
     * Gets the value of the contenuto property.
     * 
     * @return
     *     possible object is
     *     {@link ContenutoType }
     *     
     */
    public ContenutoType getContenuto() {
        return contenuto;
    }

    /**
     * Sets the value of the contenuto property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContenutoType }
     *     
     */
    public void setContenuto(ContenutoType value) {
        this.contenuto = value;
    }

}
