package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Classe Java per FilialeWS complex type (namespace arkws/1/0/0, hence the Schema2 name): the outcome fields of RispostaWS, plus the branch
 * code and description.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilialeWS", namespace = "http://arkm.wki.it/arkws/1/0/0/")
public class FilialeWSSchema2 extends RispostaWSSchema2 {

    /**
     * Element names follow the schema's capitals. An absent element leaves the field null, and
     * nothing here checks that either is set.
     */
    @XmlElement(name = "Codice")
    protected String codice;
    @XmlElement(name = "Descrizione")
    protected String descrizione;

    public String getCodice() {
        return codice;
    }

    public void setCodice(String value) {
        this.codice = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }
}
