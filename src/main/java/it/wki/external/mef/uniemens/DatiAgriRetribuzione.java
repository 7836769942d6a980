/*
 * JAXB-bound bean for the DatiAgriRetribuzione root element, mixing plain text codes, nested types
 * of this package, whole numbers, dates and a repeatable PeriodoEventoFig list. JAXB reads and
 * writes the fields directly and emits them in the propOrder sequence, while the accessors only
 * store and return values. The setters check neither the required flags nor the schema types, so
 * code building an object for marshalling must fill the required fields itself.
 */
package it.wki.external.mef.uniemens;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * JAXB requires every mapped field to be listed here by its Java name, and the list also sets the
 * element order in the output.
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"zonaTariffaria", "tipoContratto", "tipoRetribuzione", "numeroGiornate", "periodoEventoFig",
        "codiceIstatFondo", "dataAssunzione", "dataCessazione", "partTimeGOR", "retribTeoricaGiorn", "retribTeoricaMese",
        "numMensContr", "retribPersaMese", "retribuzione", "percRetribTFRPrevCompl", "agevolazioneAgr", "categoriaContrattuale",
        "area", "livello", "flagRiallineamento", "flagEmersioneLav", "flagDimissioni"})
@XmlRootElement(name = "DatiAgriRetribuzione")
public class DatiAgriRetribuzione {

    @XmlElement(name = "ZonaTariffaria", required = true)
    protected String zonaTariffaria;
    // Required elements of nested types: a null value is not rejected by the setter, and JAXB
    // simply omits the element when marshalling.
    @XmlElement(name = "TipoContratto", required = true)
    protected TipoContrattoType tipoContratto;
    @XmlElement(name = "TipoRetribuzione", required = true)
    protected TipoRetribuzioneType tipoRetribuzione;
    // Unlike the retribution amounts below, this count has no nonNegativeInteger schema type, so
    // it maps to plain xs:integer and a negative value would be written as is.
    @XmlElement(name = "NumeroGiornate")
    protected BigInteger numeroGiornate;
    // Repeatable element with no setter; it is read and filled through the list that
    // getPeriodoEventoFig returns.
    @XmlElement(name = "PeriodoEventoFig")
    protected List<PeriodoEventoFigType> periodoEventoFig;
    @XmlElement(name = "CodiceIstatFondo", required = true)
    protected String codiceIstatFondo;
    // The date schema type marks this as an xs:date element; it is required, unlike DataCessazione
    // below, which may be left null.
    @XmlElement(name = "DataAssunzione", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataAssunzione;
    @XmlElement(name = "DataCessazione")
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar dataCessazione;
    @XmlElement(name = "PartTimeGOR")
    protected PartTimeGORType partTimeGOR;
    // The nonNegativeInteger schema type only describes the XML value, and the setter accepts any
    // BigInteger, including negatives.
    @XmlElement(name = "RetribTeoricaGiorn")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger retribTeoricaGiorn;
    @XmlElement(name = "RetribTeoricaMese")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger retribTeoricaMese;
    // Boxed Integer, so null means the element is left out, and a present value is read as a
    // 32-bit int.
    @XmlElement(name = "NumMensContr")
    protected Integer numMensContr;
    @XmlElement(name = "RetribPersaMese")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger retribPersaMese;
    @XmlElement(name = "Retribuzione")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger retribuzione;
    // Held as a boxed Integer although the schema type says integer, so it covers only the int
    // range, unlike the BigInteger fields.
    @XmlElement(name = "PercRetribTFRPrevCompl")
    @XmlSchemaType(name = "integer")
    protected Integer percRetribTFRPrevCompl;
    @XmlElement(name = "AgevolazioneAgr")
    protected AgevolazioneAgrType agevolazioneAgr;
    // Contract category, area and level are required free-text codes, with no length or pattern
    // check in this class.
    @XmlElement(name = "CategoriaContrattuale", required = true)
    protected String categoriaContrattuale;
    @XmlElement(name = "Area", required = true)
    protected String area;
    @XmlElement(name = "Livello", required = true)
    protected String livello;
    // The three flags are free text rather than booleans, and any value passes through unchecked.
    @XmlElement(name = "FlagRiallineamento", required = true)
    protected String flagRiallineamento;
    @XmlElement(name = "FlagEmersioneLav", required = true)
    protected String flagEmersioneLav;
    @XmlElement(name = "FlagDimissioni", required = true)
    protected String flagDimissioni;

    // JAXB uses this no-argument constructor to create the bean, and every field starts null,
    // including the list.
    public DatiAgriRetribuzione() {
        super();
    }

    public String getZonaTariffaria() {
        return zonaTariffaria;
    }

    public void setZonaTariffaria(String value) {
        this.zonaTariffaria = value;
    }

    public TipoContrattoType getTipoContratto() {
        return tipoContratto;
    }

    public void setTipoContratto(TipoContrattoType value) {
        this.tipoContratto = value;
    }

    public TipoRetribuzioneType getTipoRetribuzione() {
        return tipoRetribuzione;
    }

    public void setTipoRetribuzione(TipoRetribuzioneType value) {
        this.tipoRetribuzione = value;
    }

    public BigInteger getNumeroGiornate() {
        return numeroGiornate;
    }

    public void setNumeroGiornate(BigInteger value) {
        this.numeroGiornate = value;
    }

    // Creates an empty ArrayList on the first call and returns that same live list, so entries are
    // added or removed on it directly; an empty list marshals as no PeriodoEventoFig elements.
    public List<PeriodoEventoFigType> getPeriodoEventoFig() {
        if (periodoEventoFig == null) {
            periodoEventoFig = new ArrayList<PeriodoEventoFigType>();
        }
        return this.periodoEventoFig;
    }

    public String getCodiceIstatFondo() {
        return codiceIstatFondo;
    }

    public void setCodiceIstatFondo(String value) {
        this.codiceIstatFondo = value;
    }

    public XMLGregorianCalendar getDataAssunzione() {
        return dataAssunzione;
    }

    // The setters store the reference as given, so a later change to the passed mutable calendar
    // also changes this bean.
    public void setDataAssunzione(XMLGregorianCalendar value) {
        this.dataAssunzione = value;
    }

    public XMLGregorianCalendar getDataCessazione() {
        return dataCessazione;
    }

    public void setDataCessazione(XMLGregorianCalendar value) {
        this.dataCessazione = value;
    }

    public PartTimeGORType getPartTimeGOR() {
        return partTimeGOR;
    }

    public void setPartTimeGOR(PartTimeGORType value) {
        this.partTimeGOR = value;
    }

    public BigInteger getRetribTeoricaGiorn() {
        return retribTeoricaGiorn;
    }

    public void setRetribTeoricaGiorn(BigInteger value) {
        this.retribTeoricaGiorn = value;
    }

    public BigInteger getRetribTeoricaMese() {
        return retribTeoricaMese;
    }

    public void setRetribTeoricaMese(BigInteger value) {
        this.retribTeoricaMese = value;
    }

    public Integer getNumMensContr() {
        return numMensContr;
    }

    public void setNumMensContr(Integer value) {
        this.numMensContr = value;
    }

    public BigInteger getRetribPersaMese() {
        return retribPersaMese;
    }

    public void setRetribPersaMese(BigInteger value) {
        this.retribPersaMese = value;
    }

    public BigInteger getRetribuzione() {
        return retribuzione;
    }

    public void setRetribuzione(BigInteger value) {
        this.retribuzione = value;
    }

    public Integer getPercRetribTFRPrevCompl() {
        return percRetribTFRPrevCompl;
    }

    public void setPercRetribTFRPrevCompl(Integer value) {
        this.percRetribTFRPrevCompl = value;
    }

    public AgevolazioneAgrType getAgevolazioneAgr() {
        return agevolazioneAgr;
    }

    public void setAgevolazioneAgr(AgevolazioneAgrType value) {
        this.agevolazioneAgr = value;
    }

    public String getCategoriaContrattuale() {
        return categoriaContrattuale;
    }

    public void setCategoriaContrattuale(String value) {
        this.categoriaContrattuale = value;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String value) {
        this.area = value;
    }

    public String getLivello() {
        return livello;
    }

    public void setLivello(String value) {
        this.livello = value;
    }

    public String getFlagRiallineamento() {
        return flagRiallineamento;
    }

    public void setFlagRiallineamento(String value) {
        this.flagRiallineamento = value;
    }

    public String getFlagEmersioneLav() {
        return flagEmersioneLav;
    }

    public void setFlagEmersioneLav(String value) {
        this.flagEmersioneLav = value;
    }

    public String getFlagDimissioni() {
        return flagDimissioni;
    }

    public void setFlagDimissioni(String value) {
        this.flagDimissioni = value;
    }

}
