package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per Restituzione_Somme_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Restituzione_Somme_Type", propOrder = {
    "sommeRestituite",
    "residuoPrecedenteDic"
})
public class RestituzioneSommeType {

    // Both fields are optional strings. A null leaves its element out of the output.
    @XmlElement(name = "SommeRestituite")
    protected String sommeRestituite;
    // ResiduoPrecedenteDic is not combined with SommeRestituite here. Any total has to be worked
    // out by callers.
    @XmlElement(name = "ResiduoPrecedenteDic")
    protected String residuoPrecedenteDic;

    /**
     * Recupera il valore della proprietà sommeRestituite.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSommeRestituite() {
        return sommeRestituite;
    }

    /**
     * Imposta il valore della proprietà sommeRestituite.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSommeRestituite(String value) {
        this.sommeRestituite = value;
    }

    /**
     * Recupera il valore della proprietà residuoPrecedenteDic.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResiduoPrecedenteDic() {
        return residuoPrecedenteDic;
    }

    /**
     * Imposta il valore della proprietà residuoPrecedenteDic.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResiduoPrecedenteDic(String value) {
        this.residuoPrecedenteDic = value;
    }

}
