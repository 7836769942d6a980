package it.wki.external.mef.anno2020.irap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * Frontespizio
 *
 *
 * <p>
 * Java class for Frontespizio_IRAP_Type complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="Frontespizio_IRAP_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Frontespizio_Type"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="CodiceRegione" type="{}Alfanumerico_2_Type"/&gt;
 *         &lt;element name="Regione" type="{}Alfanumerico_50_Type"/&gt;
 *         &lt;element name="TipoDichiarazione" type="{}TipoDichiarazione_Type" minOccurs="0"/&gt;
 *         &lt;element name="EventiEccezionali" type="{}Alfanumerico_2_Type" minOccurs="0"/&gt;
 *         &lt;element name="PartitaIVA" type="{}PartitaIVA_Type" minOccurs="0"/&gt;
 *         &lt;element name="PersoneFisiche" type="{}Persone_Fisiche_Type" minOccurs="0"/&gt;
 *         &lt;element name="SoggettiDiversiDaPF" type="{}Soggetti_Diversi_Da_PF_Type" minOccurs="0"/&gt;
 *         &lt;element name="DichiarazioneRedditi" type="{}Alfanumerico_2_Type" minOccurs="0"/&gt;
 *         &lt;element name="ImpresaConcessionaria" type="{}SiNo_Type" minOccurs="0"/&gt;
 *         &lt;element name="DatiSottoscrittore" type="{}Dati_Sottoscrittore_Type" minOccurs="0"/&gt;
 *         &lt;element name="FirmaDichiarazione" type="{}Firma_Dichiarazione_Type"/&gt;
 *         &lt;element name="ImpegnoATrasmettere" type="{}Impegno_A_Trasmettere_Type" minOccurs="0"/&gt;
 *         &lt;element name="VistoConformita" type="{}Visto_Conformita_Type" minOccurs="0"/&gt;
 *         &lt;element name="FlagConferma" type="{}SiNo_Type" minOccurs="0"/&gt;
 *         &lt;element name="IdentificativoProdSoftware" type="{}Alfanumerico_56_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_IRAP_Type", propOrder = {
    "codiceRegione",
    "regione",
    "tipoDichiarazione",
    "eventiEccezionali",
    "partitaIVA",
    "personeFisiche",
    "soggettiDiversiDaPF",
    "dichiarazioneRedditi",
    "impresaConcessionaria",
    "datiSottoscrittore",
    "firmaDichiarazione",
    "impegnoATrasmettere",
    "vistoConformita",
    "flagConferma",
    "identificativoProdSoftware"
})
public class FrontespizioIRAPType
    extends FrontespizioType
{

    // The order in propOrder must follow the schema sequence, because the output element order
    // comes from it.
    @XmlElement(name = "CodiceRegione", required = true)
    protected String codiceRegione;
    // Required by the schema, but nothing checks for null; a null region is just omitted on
    // output.
    @XmlElement(name = "Regione", required = true)
    protected String regione;
    // Optional (minOccurs 0), so null leaves TipoDichiarazione out.
    @XmlElement(name = "TipoDichiarazione")
    protected TipoDichiarazioneType tipoDichiarazione;
    @XmlElement(name = "EventiEccezionali")
    protected String eventiEccezionali;
    @XmlElement(name = "PartitaIVA")
    protected String partitaIVA;
    @XmlElement(name = "PersoneFisiche")
    protected PersoneFisicheType personeFisiche;
    @XmlElement(name = "SoggettiDiversiDaPF")
    protected SoggettiDiversiDaPFType soggettiDiversiDaPF;
    @XmlElement(name = "DichiarazioneRedditi")
    protected String dichiarazioneRedditi;
    // This is a SiNo value held as a Byte; null means the element is absent.
    @XmlElement(name = "ImpresaConcessionaria")
    protected Byte impresaConcessionaria;
    @XmlElement(name = "DatiSottoscrittore")
    protected DatiSottoscrittoreType datiSottoscrittore;
    // FirmaDichiarazione is the only required element after Regione; a null still marshals and
    // simply drops it.
    @XmlElement(name = "FirmaDichiarazione", required = true)
    protected FirmaDichiarazioneType firmaDichiarazione;
    @XmlElement(name = "ImpegnoATrasmettere")
    protected ImpegnoATrasmettereType impegnoATrasmettere;
    @XmlElement(name = "VistoConformita")
    protected VistoConformitaType vistoConformita;
    // This is an optional SiNo flag, so null is a different state from 0.
    @XmlElement(name = "FlagConferma")
    protected Byte flagConferma;
    @XmlElement(name = "IdentificativoProdSoftware")
    protected String identificativoProdSoftware;

    /**
     * Gets the value of the codiceRegione property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCodiceRegione() {
        // This may be null if the document left out a required element, because unmarshalling does
        // not validate.
        return codiceRegione;
    }

    /**
     * Sets the value of the codiceRegione property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCodiceRegione(String value) {
        this.codiceRegione = value;
    }

    /**
     * Gets the value of the regione property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRegione() {
        return regione;
    }

    /**
     * Sets the value of the regione property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRegione(String value) {
        this.regione = value;
    }

    /**
     * Gets the value of the tipoDichiarazione property.
     *
     * @return
     *     possible object is
     *     {@link TipoDichiarazioneType }
     *
     */
    public TipoDichiarazioneType getTipoDichiarazione() {
        return tipoDichiarazione;
    }

    /**
     * Sets the value of the tipoDichiarazione property.
     *
     * @param value
     *     allowed object is
     *     {@link TipoDichiarazioneType }
     *
     */
    public void setTipoDichiarazione(TipoDichiarazioneType value) {
        this.tipoDichiarazione = value;
    }

    /**
     * Gets the value of the eventiEccezionali property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEventiEccezionali() {
        return eventiEccezionali;
    }

    /**
     * Sets the value of the eventiEccezionali property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEventiEccezionali(String value) {
        this.eventiEccezionali = value;
    }

    /**
     * Gets the value of the partitaIVA property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPartitaIVA() {
        return partitaIVA;
    }

    /**
     * Sets the value of the partitaIVA property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPartitaIVA(String value) {
        this.partitaIVA = value;
    }

    /**
     * Gets the value of the personeFisiche property.
     *
     * @return
     *     possible object is
     *     {@link PersoneFisicheType }
     *
     */
    public PersoneFisicheType getPersoneFisiche() {
        return personeFisiche;
    }

    /**
     * Sets the value of the personeFisiche property.
     *
     * @param value
     *     allowed object is
     *     {@link PersoneFisicheType }
     *
     */
    public void setPersoneFisiche(PersoneFisicheType value) {
        this.personeFisiche = value;
    }

    /**
     * Gets the value of the soggettiDiversiDaPF property.
     *
     * @return
     *     possible object is
     *     {@link SoggettiDiversiDaPFType }
     *
     */
    public SoggettiDiversiDaPFType getSoggettiDiversiDaPF() {
        return soggettiDiversiDaPF;
    }

    /**
     * Sets the value of the soggettiDiversiDaPF property.
     *
     * @param value
     *     allowed object is
     *     {@link SoggettiDiversiDaPFType }
     *
     */
    public void setSoggettiDiversiDaPF(SoggettiDiversiDaPFType value) {
        this.soggettiDiversiDaPF = value;
    }

    /**
     * Gets the value of the dichiarazioneRedditi property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDichiarazioneRedditi() {
        return dichiarazioneRedditi;
    }

    /**
     * Sets the value of the dichiarazioneRedditi property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDichiarazioneRedditi(String value) {
        this.dichiarazioneRedditi = value;
    }

    /**
     * Gets the value of the impresaConcessionaria property.
     *
     * @return
     *     possible object is
     *     {@link Byte }
     *
     */
    public Byte getImpresaConcessionaria() {
        return impresaConcessionaria;
    }

    /**
     * Sets the value of the impresaConcessionaria property.
     *
     * @param value
     *     allowed object is
     *     {@link Byte }
     *
     */
    public void setImpresaConcessionaria(Byte value) {
        this.impresaConcessionaria = value;
    }

    /**
     * Gets the value of the datiSottoscrittore property.
     *
     * @return
     *     possible object is
     *     {@link DatiSottoscrittoreType }
     *
     */
    public DatiSottoscrittoreType getDatiSottoscrittore() {
        return datiSottoscrittore;
    }

    /**
     * Sets the value of the datiSottoscrittore property.
     *
     * @param value
     *     allowed object is
     *     {@link DatiSottoscrittoreType }
     *
     */
    public void setDatiSottoscrittore(DatiSottoscrittoreType value) {
        this.datiSottoscrittore = value;
    }

    /**
     * Gets the value of the firmaDichiarazione property.
     *
     * @return
     *     possible object is
     *     {@link FirmaDichiarazioneType }
     *
     */
    public FirmaDichiarazioneType getFirmaDichiarazione() {
        // Callers should check for null, since the field is required only by the schema.
        return firmaDichiarazione;
    }

    /**
     * Sets the value of the firmaDichiarazione property.
     *
     * @param value
     *     allowed object is
     *     {@link FirmaDichiarazioneType }
     *
     */
    public void setFirmaDichiarazione(FirmaDichiarazioneType value) {
        this.firmaDichiarazione = value;
    }

    /**
     * Gets the value of the impegnoATrasmettere property.
     *
     * @return
     *     possible object is
     *     {@link ImpegnoATrasmettereType }
     *
     */
    public ImpegnoATrasmettereType getImpegnoATrasmettere() {
        return impegnoATrasmettere;
    }

    /**
     * Sets the value of the impegnoATrasmettere property.
     *
     * @param value
     *     allowed object is
     *     {@link ImpegnoATrasmettereType }
     *
     */
    public void setImpegnoATrasmettere(ImpegnoATrasmettereType value) {
        this.impegnoATrasmettere = value;
    }

    /**
     * Gets the value of the vistoConformita property.
     *
     * @return
     *     possible object is
     *     {@link VistoConformitaType }
     *
     */
    public VistoConformitaType getVistoConformita() {
        return vistoConformita;
    }

    /**
     * Sets the value of the vistoConformita property.
     *
     * @param value
     *     allowed object is
     *     {@link VistoConformitaType }
     *
     */
    public void setVistoConformita(VistoConformitaType value) {
        this.vistoConformita = value;
    }

    /**
     * Gets the value of the flagConferma property.
     *
     * @return
     *     possible object is
     *     {@link Byte }
     *
     */
    public Byte getFlagConferma() {
        return flagConferma;
    }

    /**
     * Sets the value of the flagConferma property.
     *
     * @param value
     *     allowed object is
     *     {@link Byte }
     *
     */
    public void setFlagConferma(Byte value) {
        this.flagConferma = value;
    }

    /**
     * Gets the value of the identificativoProdSoftware property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIdentificativoProdSoftware() {
        return identificativoProdSoftware;
    }

    /**
     * Sets the value of the identificativoProdSoftware property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIdentificativoProdSoftware(String value) {
        this.identificativoProdSoftware = value;
    }

}
