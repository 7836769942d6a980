package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo dichiarazione del modello P03/A/B e del modello SI
 * 
 * <p>Classe Java per Tipo_Dichiarazione_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto atteso contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Tipo_Dichiarazione_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Correttiva" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" minOccurs="0"/&gt;
 *         &lt;element name="IntegrativaAFavore" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" minOccurs="0"/&gt;
 *         &lt;element name="Integrativa" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" minOccurs="0"/&gt;
 *         &lt;element name="IntegrativaArt2Co8Ter" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tipo_Dichiarazione_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "correttiva",
    "integrativaAFavore",
    "integrativa",
    "integrativaArt2Co8Ter"
})
public class TipoDichiarazioneType {

    /** Codice 1 valorizzato se la dichiarazione è una dichiarazione correttiva*/
    @XmlElement(name = "Correttiva")
    protected Byte correttiva;
    
    /** Codice 1 valorizzato se la dichiarazione è una dichiarazione integrativa a favore*/
    @XmlElement(name = "IntegrativaAFavore")
    protected Byte integrativaAFavore;
    
    /** Codice 1 valorizzato se la dichiarazione è una dichiarazione integrativa a sfavore*/
    @XmlElement(name = "Integrativa")
    protected Byte integrativa;
    
    /** Codice 1 valorizzato se la dichiarazione è una dichiarazione integrativa ai sensi dell’art. 2, co. 8-ter*/
    @XmlElement(name = "IntegrativaArt2Co8Ter")
    protected Byte integrativaArt2Co8Ter;

    // Null means the Correttiva element is absent. The schema makes it optional, so a wrapper Byte
    // is used rather than byte.
    public Byte getCorrettiva() {
        return correttiva;
    }

    // Java Byte is signed, so values 128 to 255 of the schema's unsignedByte cannot be held here.
    // The field comment expects only code 1.
    public void setCorrettiva(Byte correttiva) {
        this.correttiva = correttiva;
    }

    // Null means IntegrativaAFavore is left out of the XML. The field comments do not forbid
    // setting more than one of these flags at once.
    public Byte getIntegrativaAFavore() {
        return integrativaAFavore;
    }

    public void setIntegrativaAFavore(Byte integrativaAFavore) {
        this.integrativaAFavore = integrativaAFavore;
    }

    // Null means the Integrativa element is absent. This is the flag for an integrativa a sfavore,
    // which is separate from IntegrativaAFavore.
    public Byte getIntegrativa() {
        return integrativa;
    }

    public void setIntegrativa(Byte integrativa) {
        this.integrativa = integrativa;
    }

    // This is the last element in propOrder. It is marshalled after the other three whatever order
    // the setters were called in.
    public Byte getIntegrativaArt2Co8Ter() {
        return integrativaArt2Co8Ter;
    }

    public void setIntegrativaArt2Co8Ter(Byte integrativaArt2Co8Ter) {
        this.integrativaArt2Co8Ter = integrativaArt2Co8Ter;
    }

}
