/*
 * Two optional text elements, Importo then ResiduoPrecedenteDic, written in that order.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Erogazioni_Onlus_Type", propOrder = {
    "importo",
    "residuoPrecedenteDic"
})
public class ErogazioniOnlusType {

    // Both are Strings with no relation enforced between them; any combination, including both
    // null, marshals without error, with null ones omitted.
    @XmlElement(name = "Importo")
    protected String importo;
    @XmlElement(name = "ResiduoPrecedenteDic")
    protected String residuoPrecedenteDic;

    public String getImporto() {
        return importo;
    }

    public void setImporto(String value) {
        this.importo = value;
    }

    public String getResiduoPrecedenteDic() {
        return residuoPrecedenteDic;
    }

    public void setResiduoPrecedenteDic(String value) {
        this.residuoPrecedenteDic = value;
    }

}
