/*
 * Maps two optional text amounts, SommeRestituite then ResiduoPrecedenteDic, with plain getters
 * and setters.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Restituzione_Somme_Type", propOrder = {
    "sommeRestituite",
    "residuoPrecedenteDic"
})
public class RestituzioneSommeType {

    // No numeric type is used, so any text, including non-digits, is held unchanged.
    @XmlElement(name = "SommeRestituite")
    protected String sommeRestituite;
    @XmlElement(name = "ResiduoPrecedenteDic")
    protected String residuoPrecedenteDic;

    public String getSommeRestituite() {
        return sommeRestituite;
    }

    public void setSommeRestituite(String value) {
        this.sommeRestituite = value;
    }

    public String getResiduoPrecedenteDic() {
        return residuoPrecedenteDic;
    }

    public void setResiduoPrecedenteDic(String value) {
        this.residuoPrecedenteDic = value;
    }

}
