package it.gov.telrelio.specifichetecniche._73021.sco._730;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Sezione_Dati_Catastali_Recupero_Patrimonio_Edilizio_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Sezione_Dati_Catastali_Recupero_Patrimonio_Edilizio_Type", propOrder = {
        "datiCatastaliRecuperoPatrimonioEdilizio",
        "datiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio"
})
public class SezioneDatiCatastaliRecuperoPatrimonioEdilizioType
{
    // This is a repeated element. The list stays null until the getter first creates it, so a
    // field-bound marshal of an untouched instance writes no entries.
    @XmlElement(name = "DatiCatastaliRecuperoPatrimonioEdilizio")
    protected List<SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio> datiCatastaliRecuperoPatrimonioEdilizio;
    // The element name contains an underscore that the field name lacks, and the two must keep
    // matching for binding.
    @XmlElement(name = "DatiRegistrazioneAccatastamentoRecuperoPatrimonio_Edilizio")
    protected DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType datiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio;

    /**
     * Gets the value of the datiCatastaliRecuperoPatrimonioEdilizio property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the datiCatastaliRecuperoPatrimonioEdilizio property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDatiCatastaliRecuperoPatrimonioEdilizio().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio }
     * 
     * 
     */
    public List<SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio> getDatiCatastaliRecuperoPatrimonioEdilizio()
    {
        // Lazy creation means the getter never returns null. Calling it on an empty object
        // allocates an empty list as a side effect.
        if (datiCatastaliRecuperoPatrimonioEdilizio == null) {
            datiCatastaliRecuperoPatrimonioEdilizio = new ArrayList<SezioneDatiCatastaliRecuperoPatrimonioEdilizioType.DatiCatastaliRecuperoPatrimonioEdilizio>();
        }
        // This returns the live list, with no copy. Edits through it change what is marshalled.
        return this.datiCatastaliRecuperoPatrimonioEdilizio;
    }

    /**
     * Recupera il valore della proprietà datiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio.
     * 
     * @return possible object is
     *         {@link DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType }
     * 
     */
    public DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType getDatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio()
    {
        return datiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio;
    }

    /**
     * Imposta il valore della proprietà datiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio.
     * 
     * @param value
     *            allowed object is
     *            {@link DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType }
     * 
     */
    public void setDatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio(DatiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizioType value)
    {
        this.datiRegistrazioneAccatastamentoRecuperoPatrimonioEdilizio = value;
    }


    /**
     * <p>
     * Classe Java per anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DatiCatastaliRecuperoPatrimonioEdilizio
            extends DatiCatastaliRecuperoPatrimonioEdilizioType
    {


    }

}
