package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Record di consegna delle buste
 *  
 * <p>Classe Java per ContenutoType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto atteso contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="ContenutoType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{www.telrelio.gov.it:specificheTecniche:telent:v1}Fornitura"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="CodiceFornitura" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 *   
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContenutoType", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", propOrder = {
    "fornituraTm"
})
@XmlRootElement(name = "Contenuto", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1")
public class ContenutoType {

    /** Dati anagrafici del contribuente (SCE) */ 
    @XmlElementRef(name = "Fornitura", namespace = "www.telrelio.gov.it:specificheTecniche:telent:v1", type = FornituraTm.class)
    protected JAXBElement<?> fornituraTm;
    
    /** Codice della fornitura telematica
          1.0.1 (Serie Ordinaria) - nuove buste senza tracciamento 
          1.0.2 (Serie Tracciata) - nuove buste con tracciamento */ 
    @XmlAttribute(name = "CodiceFornitura")
    protected String codiceFornitura;

    // The wildcard type accepts any JAXBElement. The reference type is FornituraTm.class.
    public JAXBElement<?> getFornituraTm() {
        return fornituraTm;
    }

    public void setFornituraTm(JAXBElement<?> value) {
        this.fornituraTm = value;
    }

    // This is written as an attribute, not an element. Null omits the attribute.
    public String getCodiceFornitura() {
        return codiceFornitura;
    }

    // The field comment lists 1.0.1 and 1.0.2. Any other string is accepted unchecked.
    public void setCodiceFornitura(String codiceFornitura) {
        this.codiceFornitura = codiceFornitura;
    }

}
