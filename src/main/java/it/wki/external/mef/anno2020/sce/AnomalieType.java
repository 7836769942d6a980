package it.wki.external.mef.anno2020.sce;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anomalie presenti nella busta (SCE)
 * 
 * <p>Classe Java per Anomalie_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto atteso contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Anomalie_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CFAnagAssenteErrato" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" minOccurs="0"/&gt;
 *         &lt;element name="AnagBustaDiversiAnagScheda" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" minOccurs="0"/&gt;
 *         &lt;element name="DatiAnagIncompleti" type="{http://www.w3.org/2001/XMLSchema}unsignedByte" minOccurs="0"/&gt;
 *         &lt;element name="AltreAnomalie" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:sce}Desc_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Anomalie_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = {
    "cfAnagAssenteErrato",
    "anagBustaDiversiAnagScheda",
    "datiAnagIncompleti",
    "altreAnomalie"
})
public class AnomalieType {

    /** Codice 1 per CF anagrafico assente o errato */ 
    @XmlElement(name = "CFAnagAssenteErrato")
    protected Byte cfAnagAssenteErrato;
    
    /** Codice 1 per dati anagrafici della busta diversi da quelli desunti dalla scheda */ 
    @XmlElement(name = "AnagBustaDiversiAnagScheda")
    protected Byte anagBustaDiversiAnagScheda;
    
    /** Codice 1 per dati anagrafici incompleti */ 
    @XmlElement(name = "DatiAnagIncompleti")
    protected Byte datiAnagIncompleti;
    
    /** Altre anomalie presenti nella busta di consegna */ 
    @XmlElement(name = "AltreAnomalie")
    protected String altreAnomalie;

    // Null means CFAnagAssenteErrato is absent. The field comment expects code 1 when the anomaly
    // is present.
    public Byte getCFAnagAssenteErrato() {
        return cfAnagAssenteErrato;
    }

    // Byte is signed, so unsignedByte values above 127 cannot be stored.
    public void setCFAnagAssenteErrato(Byte cfAnagAssenteErrato) {
        this.cfAnagAssenteErrato = cfAnagAssenteErrato;
    }

    public Byte getAnagBustaDiversiAnagScheda() {
        return anagBustaDiversiAnagScheda;
    }

    public void setAnagBustaDiversiAnagScheda(Byte anagBustaDiversiAnagScheda) {
        this.anagBustaDiversiAnagScheda = anagBustaDiversiAnagScheda;
    }

    public Byte getDatiAnagIncompleti() {
        return datiAnagIncompleti;
    }

    public void setDatiAnagIncompleti(Byte datiAnagIncompleti) {
        this.datiAnagIncompleti = datiAnagIncompleti;
    }

    // AltreAnomalie is free text typed Desc_Type. Its length limits are not enforced here.
    public String getAltreAnomalie() {
        return altreAnomalie;
    }

    public void setAltreAnomalie(String altreAnomalie) {
        this.altreAnomalie = altreAnomalie;
    }

}
