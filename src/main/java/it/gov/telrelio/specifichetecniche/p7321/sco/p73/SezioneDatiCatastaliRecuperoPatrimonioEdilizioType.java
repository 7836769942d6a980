/*
 * Binds a section that holds a repeated list of DatiCatastaliRecuperoPatrimonioEdilizio elements
 * and one optional registration element. The list has no setter. JAXB and callers both fill it
 * through the live list returned by its getter, which creates it on first access.
 */
package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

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

    // Each repeated XML element becomes one entry, kept in document order.
    @XmlElement(name = "DatiCatastaliRecuperoPatrimonioEdilizio")
    protected List<DatiCatastaliRecuperoPatrimonioEdilizio> datiCatastaliRecuperoPatrimonioEdilizio;
    // The XML tag mixes camel case with an underscore, so it differs from the field name. Keep
    // this exact spelling so incoming documents still match.
    @XmlElement(name = "DatiRegistrazioneAccatastamentoRecuperoPatrimonio_Edilizio")
    protected DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType datiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio;

    // Returns the stored list itself, not a copy, so adding or removing entries changes what gets
    // marshalled. It never returns null.
    public List<DatiCatastaliRecuperoPatrimonioEdilizio> getDatiCatastaliRecuperoPatrimonioEdilizio() {
        if (datiCatastaliRecuperoPatrimonioEdilizio == null) {
            datiCatastaliRecuperoPatrimonioEdilizio = new ArrayList<DatiCatastaliRecuperoPatrimonioEdilizio>();
        }
        return this.datiCatastaliRecuperoPatrimonioEdilizio;
    }

    public DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType getDatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio() {
        return datiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio;
    }

    public void setDatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio(DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType value) {
        this.datiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio = value;
    }

    // Gives list entries a nested class with an anonymous XML type. It adds no members, so all
    // bound data comes from DatiCatastaliRecuperoPatrimonioEdilizioType.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DatiCatastaliRecuperoPatrimonioEdilizio
        extends DatiCatastaliRecuperoPatrimonioEdilizioType
    {


    }

}
