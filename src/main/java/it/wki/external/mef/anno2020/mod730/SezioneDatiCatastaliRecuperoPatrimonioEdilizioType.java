/*
 * Binds a section made of a repeatable DatiCatastaliRecuperoPatrimonioEdilizio element followed by
 * one optional registration element. The repeated entries live in a list that the getter creates
 * on first use and hands out live. Callers add or remove entries on the returned list, since there
 * is no setter for it, and the runtime fills the same list when unmarshalling.
 */
package it.wki.external.mef.anno2020.mod730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Sezione_Dati_Catastali_Recupero_Patrimonio_Edilizio_Type", propOrder = {
    "datiCatastaliRecuperoPatrimonioEdilizio",
    "datiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio"
})
public class SezioneDatiCatastaliRecuperoPatrimonioEdilizioType {

    @XmlElement(name = "DatiCatastaliRecuperoPatrimonioEdilizio")
    protected List<DatiCatastaliRecuperoPatrimonioEdilizio> datiCatastaliRecuperoPatrimonioEdilizio;
    // The XML name has an underscore before Edilizio that the field name lacks. Documents must use
    // the name exactly as written here.
    @XmlElement(name = "DatiRegistrazioneAccatastamentoRecuperoPatrimonio_Edilizio")
    protected DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType datiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio;

    // This getter never returns null. An empty list yields no elements on output, and repeated
    // calls return the same list instance.
    public List<DatiCatastaliRecuperoPatrimonioEdilizio> getDatiCatastaliRecuperoPatrimonioEdilizio() {
        if (datiCatastaliRecuperoPatrimonioEdilizio == null) {
            datiCatastaliRecuperoPatrimonioEdilizio = new ArrayList<DatiCatastaliRecuperoPatrimonioEdilizio>();
        }
        return datiCatastaliRecuperoPatrimonioEdilizio;
    }

    public DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType getDatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio() {
        return datiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio;
    }

    public void setDatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio(DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType value) {
        this.datiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio = value;
    }

    // Anonymous subclass that adds no members. Each list entry is bound as this nested type while
    // inheriting all of its content from DatiCatastaliRecuperoPatrimonioEdilizioType.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DatiCatastaliRecuperoPatrimonioEdilizio
        extends DatiCatastaliRecuperoPatrimonioEdilizioType
    {


    }
}
