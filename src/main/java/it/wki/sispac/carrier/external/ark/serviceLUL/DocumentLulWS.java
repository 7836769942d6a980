/*
 * Describes one document sent for registration, as a JAXB bean bound by field to the DocumentLulWS
 * XML type. It nests the company as an Anagrafica, the employee as a DipendenteLul, the cost
 * centres as an ArrayOfCentroCostoLul wrapper and the branch as a FilialeLul. Next to these sit
 * scalar values for date, year, month and page ranges. The propOrder list fixes the order of the
 * twenty-two elements, and the accessors are plain field reads and writes.
 */
package it.wki.sispac.carrier.external.ark.serviceLUL;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for DocumentLulWS complex type.
 * A book (libro unico) document to register: classification, company, employee, month and pages, the uploaded temporary file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocumentLulWS", propOrder = {
    "idStudio",
    "idSede",
    "classeDocumentoLul",
    "dataDocumento",
    "anno",
    "numeroDocumento",
    "descrizione",
    "argomento",
    "fileName",
    "tempServerFileName",
    "ditta",
    "dipendente",
    "qualifica",
    "tipoMensilita",
    "meseCompetenza",
    "numeroPaginaIniziale",
    "numeroPaginaFinale",
    "numeroPaginaSostIniziale",
    "numeroPaginaSostFinale",
    "annullato",
    "centriCosto",
    "filiale"
})
public class DocumentLulWS {

    // Every bound field must appear in the propOrder list above, and every name there must match a
    // field. Adding or renaming a field without updating that list makes JAXB reject the class
    // when the context is built.
    @XmlElement(name = "IdStudio")
    protected String idStudio;
    @XmlElement(name = "IdSede")
    protected String idSede;
    // Object-typed elements are omitted when null, so an unset classification, company, employee
    // or branch simply does not appear in the message.
    @XmlElement(name = "ClasseDocumentoLul")
    protected ClasseDocumentoLul classeDocumentoLul;
    @XmlElement(name = "DataDocumento")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar dataDocumento;
    // Primitive fields cannot be null, so JAXB always writes them: an unset year, month or page
    // number goes out as 0, and an unset Annullato goes out as false.
    @XmlElement(name = "Anno")
    protected int anno;
    @XmlElement(name = "NumeroDocumento")
    protected String numeroDocumento;
    @XmlElement(name = "Descrizione")
    protected String descrizione;
    @XmlElement(name = "Argomento")
    protected String argomento;
    @XmlElement(name = "FileName")
    protected String fileName;
    // FileName and TempServerFileName are separate strings, and nothing in this class derives one
    // from the other.
    @XmlElement(name = "TempServerFileName")
    protected String tempServerFileName;
    @XmlElement(name = "Ditta")
    protected Anagrafica ditta;
    @XmlElement(name = "Dipendente")
    protected DipendenteLul dipendente;
    // Independent of the Qualifica inside the nested DipendenteLul; setting one leaves the other
    // unchanged.
    @XmlElement(name = "Qualifica")
    protected String qualifica;
    @XmlElement(name = "TipoMensilita")
    protected String tipoMensilita;
    // No range check is made here: values such as 0 or 13 are accepted and written unchanged.
    @XmlElement(name = "MeseCompetenza")
    protected int meseCompetenza;
    // The four page numbers are independent ints. Nothing enforces initial <= final, so a pair
    // such as 5 and 3 is sent as given.
    @XmlElement(name = "NumeroPaginaIniziale")
    protected int numeroPaginaIniziale;
    @XmlElement(name = "NumeroPaginaFinale")
    protected int numeroPaginaFinale;
    @XmlElement(name = "NumeroPaginaSostIniziale")
    protected int numeroPaginaSostIniziale;
    @XmlElement(name = "NumeroPaginaSostFinale")
    protected int numeroPaginaSostFinale;
    @XmlElement(name = "Annullato")
    protected boolean annullato;
    // Holds the wrapper object, not a list. A null wrapper omits the whole CentriCosto element,
    // while a wrapper with no entries still writes an empty CentriCosto element.
    @XmlElement(name = "CentriCosto")
    protected ArrayOfCentroCostoLul centriCosto;
    @XmlElement(name = "Filiale")
    protected FilialeLul filiale;

    public String getIdStudio() {
        return idStudio;
    }

    public void setIdStudio(String value) {
        this.idStudio = value;
    }

    public String getIdSede() {
        return idSede;
    }

    public void setIdSede(String value) {
        this.idSede = value;
    }

    public ClasseDocumentoLul getClasseDocumentoLul() {
        return classeDocumentoLul;
    }

    public void setClasseDocumentoLul(ClasseDocumentoLul value) {
        this.classeDocumentoLul = value;
    }

    public XMLGregorianCalendar getDataDocumento() {
        return dataDocumento;
    }

    // Stores the calendar reference itself, so later changes to that object change what gets
    // marshalled.
    public void setDataDocumento(XMLGregorianCalendar value) {
        this.dataDocumento = value;
    }

    public int getAnno() {
        return anno;
    }

    public void setAnno(int value) {
        this.anno = value;
    }

    public String getNumeroDocumento() {
        return numeroDocumento;
    }

    public void setNumeroDocumento(String value) {
        this.numeroDocumento = value;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String value) {
        this.descrizione = value;
    }

    public String getArgomento() {
        return argomento;
    }

    public void setArgomento(String value) {
        this.argomento = value;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }

    public String getTempServerFileName() {
        return tempServerFileName;
    }

    public void setTempServerFileName(String value) {
        this.tempServerFileName = value;
    }

    public Anagrafica getDitta() {
        return ditta;
    }

    public void setDitta(Anagrafica value) {
        this.ditta = value;
    }

    public DipendenteLul getDipendente() {
        return dipendente;
    }

    public void setDipendente(DipendenteLul value) {
        this.dipendente = value;
    }

    public String getQualifica() {
        return qualifica;
    }

    public void setQualifica(String value) {
        this.qualifica = value;
    }

    public String getTipoMensilita() {
        return tipoMensilita;
    }

    public void setTipoMensilita(String value) {
        this.tipoMensilita = value;
    }

    public int getMeseCompetenza() {
        return meseCompetenza;
    }

    public void setMeseCompetenza(int value) {
        this.meseCompetenza = value;
    }

    public int getNumeroPaginaIniziale() {
        return numeroPaginaIniziale;
    }

    public void setNumeroPaginaIniziale(int value) {
        this.numeroPaginaIniziale = value;
    }

    public int getNumeroPaginaFinale() {
        return numeroPaginaFinale;
    }

    public void setNumeroPaginaFinale(int value) {
        this.numeroPaginaFinale = value;
    }

    public int getNumeroPaginaSostIniziale() {
        return numeroPaginaSostIniziale;
    }

    public void setNumeroPaginaSostIniziale(int value) {
        this.numeroPaginaSostIniziale = value;
    }

    public int getNumeroPaginaSostFinale() {
        return numeroPaginaSostFinale;
    }

    public void setNumeroPaginaSostFinale(int value) {
        this.numeroPaginaSostFinale = value;
    }

    public boolean isAnnullato() {
        return annullato;
    }

    public void setAnnullato(boolean value) {
        this.annullato = value;
    }

    public ArrayOfCentroCostoLul getCentriCosto() {
        return centriCosto;
    }

    public void setCentriCosto(ArrayOfCentroCostoLul value) {
        this.centriCosto = value;
    }

    public FilialeLul getFiliale() {
        return filiale;
    }

    public void setFiliale(FilialeLul value) {
        this.filiale = value;
    }
}
