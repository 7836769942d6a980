package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Riduzione_Pressione_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Riduzione_Pressione_Type", propOrder = {
        "codiceBonus", "bonusErogato", "codiceTrattamento",
        "trattamentoErogato", "esenzioneRicercatori", "esenzioneImpatriati",
        "misureSostegno", "lavoroDipendente", "retribContrattuale"
})
public class RiduzionePressioneType
{
    // The element order in the output follows propOrder, not field order. Reordering the list
    // changes the XML written.
    @XmlElement(name = "CodiceBonus")
    protected String codiceBonus;
    @XmlElement(name = "BonusErogato")
    protected String bonusErogato;
    @XmlElement(name = "CodiceTrattamento")
    protected String codiceTrattamento;
    @XmlElement(name = "TrattamentoErogato")
    protected String trattamentoErogato;
    @XmlElement(name = "EsenzioneRicercatori")
    protected String esenzioneRicercatori;
    @XmlElement(name = "EsenzioneImpatriati")
    protected String esenzioneImpatriati;
    // This is the only numeric field in the class, so its range is -128 to 127. Every other value
    // stays text, leading zeros included.
    @XmlElement(name = "MisureSostegno")
    protected Byte misureSostegno;
    @XmlElement(name = "LavoroDipendente")
    protected String lavoroDipendente;
    // Every field is optional. A new instance marshals to an empty element until something is set.
    @XmlElement(name = "RetribContrattuale")
    protected String retribContrattuale;

    /**
     * Recupera il valore della proprietà codiceBonus.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getCodiceBonus()
    {
        return codiceBonus;
    }

    /**
     * Imposta il valore della proprietà codiceBonus.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setCodiceBonus(String value)
    {
        this.codiceBonus = value;
    }

    /**
     * Recupera il valore della proprietà bonusErogato.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getBonusErogato()
    {
        return bonusErogato;
    }

    /**
     * Imposta il valore della proprietà bonusErogato.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setBonusErogato(String value)
    {
        this.bonusErogato = value;
    }

    /**
     * Recupera il valore della proprietà codiceTrattamento.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getCodiceTrattamento()
    {
        return codiceTrattamento;
    }

    /**
     * Imposta il valore della proprietà codiceTrattamento.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setCodiceTrattamento(String value)
    {
        this.codiceTrattamento = value;
    }

    /**
     * Recupera il valore della proprietà trattamentoErogato.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getTrattamentoErogato()
    {
        return trattamentoErogato;
    }

    /**
     * Imposta il valore della proprietà trattamentoErogato.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setTrattamentoErogato(String value)
    {
        this.trattamentoErogato = value;
    }

    /**
     * Recupera il valore della proprietà esenzioneRicercatori.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getEsenzioneRicercatori()
    {
        return esenzioneRicercatori;
    }

    /**
     * Imposta il valore della proprietà esenzioneRicercatori.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setEsenzioneRicercatori(String value)
    {
        this.esenzioneRicercatori = value;
    }

    /**
     * Recupera il valore della proprietà esenzioneImpatriati.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getEsenzioneImpatriati()
    {
        return esenzioneImpatriati;
    }

    /**
     * Imposta il valore della proprietà esenzioneImpatriati.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setEsenzioneImpatriati(String value)
    {
        this.esenzioneImpatriati = value;
    }

    /**
     * Recupera il valore della proprietà misureSostegno.
     * 
     * @return possible object is
     *         {@link Byte }
     * 
     */
    public Byte getMisureSostegno()
    {
        return misureSostegno;
    }

    /**
     * Imposta il valore della proprietà misureSostegno.
     * 
     * @param value
     *            allowed object is
     *            {@link Byte }
     * 
     */
    public void setMisureSostegno(Byte value)
    {
        this.misureSostegno = value;
    }

    /**
     * Recupera il valore della proprietà lavoroDipendente.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getLavoroDipendente()
    {
        return lavoroDipendente;
    }

    /**
     * Imposta il valore della proprietà lavoroDipendente.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setLavoroDipendente(String value)
    {
        this.lavoroDipendente = value;
    }

    /**
     * Recupera il valore della proprietà retribContrattuale.
     * 
     * @return possible object is
     *         {@link String }
     * 
     */
    public String getRetribContrattuale()
    {
        return retribContrattuale;
    }

    /**
     * Imposta il valore della proprietà retribContrattuale.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setRetribContrattuale(String value)
    {
        this.retribContrattuale = value;
    }

}
