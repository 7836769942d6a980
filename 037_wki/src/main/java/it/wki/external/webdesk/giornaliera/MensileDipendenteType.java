package it.wki.external.webdesk.giornaliera;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MensileDipendenteType", propOrder = {
    "dipendente"
})
public class MensileDipendenteType {

    @XmlElement(name = "dipendente")
    protected List<DipendenteType> dipendente;

    public List<DipendenteType> getDipendente() {
        if (dipendente == null) {
            dipendente = new ArrayList<DipendenteType>();
        }
        return this.dipendente;
    }

}
