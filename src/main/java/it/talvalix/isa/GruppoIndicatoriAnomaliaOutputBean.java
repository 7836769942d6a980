/*
 * Named group of anomaly indicators. It holds a group name plus an ordered list of
 * IndicatoreAnomaliaOutputBean entries, written as repeated elements before the name.
 */
package it.talvalix.isa;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "gruppoIndicatoriAnomaliaOutputBean", propOrder = {
    "listaIndicatoriAnomalia",
    "nomeGruppo"
})
public class GruppoIndicatoriAnomaliaOutputBean {

    // The nillable setting keeps null entries in the list. JAXB writes them as elements marked
    // xsi:nil instead of dropping them, so positions are preserved.
    @XmlElement(nillable = true)
    protected List<IndicatoreAnomaliaOutputBean> listaIndicatoriAnomalia;
    protected String nomeGruppo;

    // Lazy live list with no setter; groups are filled by adding to it.
    public List<IndicatoreAnomaliaOutputBean> getListaIndicatoriAnomalia() {
        if (listaIndicatoriAnomalia == null) {
            listaIndicatoriAnomalia = new ArrayList<IndicatoreAnomaliaOutputBean>();
        }
        return this.listaIndicatoriAnomalia;
    }

    public String getNomeGruppo() {
        return nomeGruppo;
    }

    public void setNomeGruppo(String value) {
        this.nomeGruppo = value;
    }

}
