/*
 * VariabileOutputBean subclass that adds a single descrizione element. The element is written
 * after those inherited from the parent.
 */
package it.talvalix.isa;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "probabilitaAssegnazioneMobOutputBean", propOrder = {
    "descrizione"
})
public class ProbabilitaAssegnazioneMobOutputBean
    extends VariabileOutputBean
{

    // Plain text element, stored and returned exactly as set, and left out of the output when
    // null.
    protected String descrizione;

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

}
