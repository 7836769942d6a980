package it.wki.sispac.carrier.external.arkon.v4;

import it.wki.sispac.carrier.external.arkon.v4r2.ClasseDocumento;
import it.wki.sispac.carrier.external.arkon.v4r2.ModoRicercaClassificazioni;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per anonymous complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ticket" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ClasseDocumentoIn" type="{http://tempuri.org/}ClasseDocumento" minOccurs="0"/>
 *         &lt;element name="completa" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *         &lt;element name="tipoRicerca" type="{http://tempuri.org/}ModoRicercaClassificazioni"/>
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
    "ticket",
    "classeDocumentoIn",
    "completa",
    "tipoRicerca"
})
@XmlRootElement(name = "RicercaClassificazioni")
public class RicercaClassificazioni {

    // The ticket has no XmlElement annotation, so its element name is the lowercase field name,
    // unlike ClasseDocumentoIn below.
    protected String ticket;
    @XmlElement(name = "ClasseDocumentoIn")
    protected ClasseDocumento classeDocumentoIn;
    // A primitive, so it is always written and is false unless it has been set.
    protected boolean completa;
    // Required: leaving this null marshals a request without the element the schema demands.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected ModoRicercaClassificazioni tipoRicerca;

    /**
     * Recupera il valore della proprietà ticket.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTicket() {
        return ticket;
    }

    /**
     * Imposta il valore della proprietà ticket.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTicket(String value) {
        this.ticket = value;
    }

    /**
     * Recupera il valore della proprietà classeDocumentoIn.
     * 
     * @return
     *     possible object is
     *     {@link ClasseDocumento }
     *     
     */
    public ClasseDocumento getClasseDocumentoIn() {
        return classeDocumentoIn;
    }

    /**
     * Imposta il valore della proprietà classeDocumentoIn.
     * 
     * @param value
     *     allowed object is
     *     {@link ClasseDocumento }
     *     
     */
    public void setClasseDocumentoIn(ClasseDocumento value) {
        this.classeDocumentoIn = value;
    }

    /**
     * Recupera il valore della proprietà completa.
     * 
     */
    public boolean isCompleta() {
        return completa;
    }

    /**
     * Imposta il valore della proprietà completa.
     * 
     */
    public void setCompleta(boolean value) {
        this.completa = value;
    }

    /**
     * Recupera il valore della proprietà tipoRicerca.
     * 
     * @return
     *     possible object is
     *     {@link ModoRicercaClassificazioni }
     *     
     */
    public ModoRicercaClassificazioni getTipoRicerca() {
        return tipoRicerca;
    }

    /**
     * Imposta il valore della proprietà tipoRicerca.
     * 
     * @param value
     *     allowed object is
     *     {@link ModoRicercaClassificazioni }
     *     
     */
    public void setTipoRicerca(ModoRicercaClassificazioni value) {
        this.tipoRicerca = value;
    }

}
