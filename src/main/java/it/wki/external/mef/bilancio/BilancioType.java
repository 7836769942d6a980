/*
 * Holds one balance record as flat text fields and maps it to and from a Bilancio XML element
 * through JAXB. JAXB reads and writes the fields directly; the getters and setters serve only Java
 * callers. ObjectFactory in this package creates instances and wraps them as the Bilancio element.
 * Every value is a String, amounts included, so no parsing, range check or number formatting
 * happens here.
 */
package it.wki.external.mef.bilancio;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB ignores accessor names, so getCFAzienda and getDASaldoFinale need not
 * match their fields. propOrder fixes the output order of child elements, CFAzienda first and
 * Caratteridichiusura last. Renaming a field requires renaming its propOrder entry too.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BilancioType", propOrder = {
    "cfAzienda",
    "partitaIvaAzienda",
    "ragioneSocialeAzienda",
    "esercizioIvaAzienda",
    "esercizioCoGe",
    "codiceContoEsterno",
    "descrizioneContoEsterno",
    "importoSaldoFinale",
    "daSaldoFinale",
    "libero",
    "caratteridichiusura"
})
@XmlRootElement(name = "Bilancio")
public class BilancioType {

    // A field left null is omitted from the marshalled XML, not written as an empty element.
    @XmlElement(name = "CFAzienda")
    protected String cfAzienda;
    @XmlElement(name = "PartitaIvaAzienda")
    protected String partitaIvaAzienda;
    @XmlElement(name = "RagioneSocialeAzienda")
    protected String ragioneSocialeAzienda;
    @XmlElement(name = "EsercizioIvaAzienda")
    protected String esercizioIvaAzienda;
    @XmlElement(name = "EsercizioCoGe")
    protected String esercizioCoGe;
    @XmlElement(name = "CodiceContoEsterno")
    protected String codiceContoEsterno;
    @XmlElement(name = "DescrizioneContoEsterno")
    protected String descrizioneContoEsterno;
    // The amount stays as text exactly as given, so "1.234,50" and "1234.50" both pass through
    // unchanged; any format rule is up to the caller.
    @XmlElement(name = "ImportoSaldoFinale")
    protected String importoSaldoFinale;
    @XmlElement(name = "DASaldoFinale")
    protected String daSaldoFinale;
    @XmlElement(name = "Libero")
    protected String libero;
    @XmlElement(name = "Caratteridichiusura")
    protected String caratteridichiusura;

    public String getCFAzienda() {
        return cfAzienda;
    }

    public void setCFAzienda(String value) {
        this.cfAzienda = value;
    }

    public String getPartitaIvaAzienda() {
        return partitaIvaAzienda;
    }

    public void setPartitaIvaAzienda(String value) {
        this.partitaIvaAzienda = value;
    }

    public String getRagioneSocialeAzienda() {
        return ragioneSocialeAzienda;
    }

    public void setRagioneSocialeAzienda(String value) {
        this.ragioneSocialeAzienda = value;
    }

    public String getEsercizioIvaAzienda() {
        return esercizioIvaAzienda;
    }

    public void setEsercizioIvaAzienda(String value) {
        this.esercizioIvaAzienda = value;
    }

    public String getEsercizioCoGe() {
        return esercizioCoGe;
    }

    public void setEsercizioCoGe(String value) {
        this.esercizioCoGe = value;
    }

    public String getCodiceContoEsterno() {
        return codiceContoEsterno;
    }

    public void setCodiceContoEsterno(String value) {
        this.codiceContoEsterno = value;
    }

    public String getDescrizioneContoEsterno() {
        return descrizioneContoEsterno;
    }

    public void setDescrizioneContoEsterno(String value) {
        this.descrizioneContoEsterno = value;
    }

    public String getImportoSaldoFinale() {
        return importoSaldoFinale;
    }

    public void setImportoSaldoFinale(String value) {
        this.importoSaldoFinale = value;
    }

    public String getDASaldoFinale() {
        return daSaldoFinale;
    }

    public void setDASaldoFinale(String value) {
        this.daSaldoFinale = value;
    }

    public String getLibero() {
        return libero;
    }

    public void setLibero(String value) {
        this.libero = value;
    }

    public String getCaratteridichiusura() {
        return caratteridichiusura;
    }

    public void setCaratteridichiusura(String value) {
        this.caratteridichiusura = value;
    }

}
