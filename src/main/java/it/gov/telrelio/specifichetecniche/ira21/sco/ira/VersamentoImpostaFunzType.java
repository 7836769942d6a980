/*
 * Wraps a single AccontiVersatiType element for XML binding.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Versamento_Imposta_Funz_Type", propOrder = {
    "accontiVersati"
})
public class VersamentoImpostaFunzType {

    // required = true shapes the generated schema only; the setter stores any value it is given,
    // null included.
    @XmlElement(name = "AccontiVersati", required = true)
    protected AccontiVersatiType accontiVersati;

    public AccontiVersatiType getAccontiVersati() {
		return accontiVersati;
	}

	public void setAccontiVersati(AccontiVersatiType value) {
		this.accontiVersati = value;
	}
}
