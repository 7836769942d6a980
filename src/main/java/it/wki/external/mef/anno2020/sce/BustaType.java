package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dati della busta
 * 
 * <p>Classe Java per Busta_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto atteso contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Busta_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CfBusta" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Type_CF" minOccurs="0"/&gt;
 *         &lt;element name="Cognome" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}Type_Cognome" minOccurs="0"/&gt;
 *         &lt;element name="Nome" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}Type_Nome" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Busta_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "cfBusta",
    "cognome",
    "nome"
})
public class BustaType {

    // All three fields are optional, so any of them may be null, and that element is then omitted.
    @XmlElement(name = "CfBusta")
    protected String cfBusta;
    
    @XmlElement(name = "Cognome")
    protected String cognome;
    
    @XmlElement(name = "Nome")
    protected String nome;

    public String getCfBusta() {
        return cfBusta;
    }

    public void setCfBusta(String cfBusta) {
        this.cfBusta = cfBusta;
    }

    public String getCognome() {
        return cognome;
    }

    public void setCognome(String cognome) {
        this.cognome = cognome;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

}
