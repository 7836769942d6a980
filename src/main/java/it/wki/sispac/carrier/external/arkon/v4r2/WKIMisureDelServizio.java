package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per WKI_MisureDelServizio complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WKI_MisureDelServizio", propOrder = {
    "numeroDocumentiContabilizzati",
    "numeroDocumentiUsati",
    "numeroDocumentiResidui",
    "mbContabilizzati",
    "mbUtilizzatiPec",
    "mbUtilizzati",
    "mbResidui",
    "mbPrenotati",
    "spazioInMbContabilizzato",
    "spazioInMbUsato",
    "spazioInMbResiduo",
    "anomalia",
    "dataAggiornamentoDWH"
})
public class WKIMisureDelServizio {

    // Primitive long fields default to 0 when the element is missing from the XML, so an absent
    // count can't be told apart from a real zero.
    protected long numeroDocumentiContabilizzati;
    protected long numeroDocumentiUsati;
    protected long numeroDocumentiResidui;
    // The megabyte figures are doubles; a missing element unmarshals as 0.0, the same as a
    // reported zero.
    protected double mbContabilizzati;
    protected double mbUtilizzatiPec;
    protected double mbUtilizzati;
    protected double mbResidui;
    protected double mbPrenotati;
    protected double spazioInMbContabilizzato;
    protected double spazioInMbUsato;
    protected double spazioInMbResiduo;
    // Only this field gets an explicit element name, because the XML element is capitalised
    // ("Anomalia") while the Java field is not; the other fields map to elements spelled exactly
    // like the field.
    @XmlElement(name = "Anomalia")
    protected String anomalia;
    // Kept as a plain String, so no date parsing or format check happens on unmarshal; any text in
    // the element is accepted as is.
    protected String dataAggiornamentoDWH;

    /**
     * Recupera il valore della propriet numeroDocumentiContabilizzati.
     * 
     */
    public long getNumeroDocumentiContabilizzati() {
        // The XmlType propOrder fixes the element order on marshal; adding or renaming a field
        // means updating that list too, or JAXB rejects the class.
        return numeroDocumentiContabilizzati;
    }

    /**
     * Imposta il valore della propriet numeroDocumentiContabilizzati.
     * 
     */
    public void setNumeroDocumentiContabilizzati(long value) {
        this.numeroDocumentiContabilizzati = value;
    }

    /**
     * Recupera il valore della propriet numeroDocumentiUsati.
     * 
     */
    public long getNumeroDocumentiUsati() {
        return numeroDocumentiUsati;
    }

    /**
     * Imposta il valore della propriet numeroDocumentiUsati.
     * 
     */
    public void setNumeroDocumentiUsati(long value) {
        this.numeroDocumentiUsati = value;
    }

    /**
     * Recupera il valore della propriet numeroDocumentiResidui.
     * 
     */
    public long getNumeroDocumentiResidui() {
        return numeroDocumentiResidui;
    }

    /**
     * Imposta il valore della propriet numeroDocumentiResidui.
     * 
     */
    public void setNumeroDocumentiResidui(long value) {
        this.numeroDocumentiResidui = value;
    }

    /**
     * Recupera il valore della propriet mbContabilizzati.
     * 
     */
    public double getMbContabilizzati() {
        return mbContabilizzati;
    }

    /**
     * Imposta il valore della propriet mbContabilizzati.
     * 
     */
    public void setMbContabilizzati(double value) {
        this.mbContabilizzati = value;
    }

    /**
     * Recupera il valore della propriet mbUtilizzatiPec.
     * 
     */
    public double getMbUtilizzatiPec() {
        return mbUtilizzatiPec;
    }

    /**
     * Imposta il valore della propriet mbUtilizzatiPec.
     * 
     */
    public void setMbUtilizzatiPec(double value) {
        this.mbUtilizzatiPec = value;
    }

    /**
     * Recupera il valore della propriet mbUtilizzati.
     * 
     */
    public double getMbUtilizzati() {
        return mbUtilizzati;
    }

    /**
     * Imposta il valore della propriet mbUtilizzati.
     * 
     */
    public void setMbUtilizzati(double value) {
        this.mbUtilizzati = value;
    }

    /**
     * Recupera il valore della propriet mbResidui.
     * 
     */
    public double getMbResidui() {
        return mbResidui;
    }

    /**
     * Imposta il valore della propriet mbResidui.
     * 
     */
    public void setMbResidui(double value) {
        this.mbResidui = value;
    }

    /**
     * Recupera il valore della propriet mbPrenotati.
     * 
     */
    public double getMbPrenotati() {
        return mbPrenotati;
    }

    /**
     * Imposta il valore della propriet mbPrenotati.
     * 
     */
    public void setMbPrenotati(double value) {
        this.mbPrenotati = value;
    }

    /**
     * Recupera il valore della propriet spazioInMbContabilizzato.
     * 
     */
    public double getSpazioInMbContabilizzato() {
        return spazioInMbContabilizzato;
    }

    /**
     * Imposta il valore della propriet spazioInMbContabilizzato.
     * 
     */
    public void setSpazioInMbContabilizzato(double value) {
        this.spazioInMbContabilizzato = value;
    }

    /**
     * Recupera il valore della propriet spazioInMbUsato.
     * 
     */
    public double getSpazioInMbUsato() {
        return spazioInMbUsato;
    }

    /**
     * Imposta il valore della propriet spazioInMbUsato.
     * 
     */
    public void setSpazioInMbUsato(double value) {
        this.spazioInMbUsato = value;
    }

    /**
     * Recupera il valore della propriet spazioInMbResiduo.
     * 
     */
    public double getSpazioInMbResiduo() {
        return spazioInMbResiduo;
    }

    /**
     * Imposta il valore della propriet spazioInMbResiduo.
     * 
     */
    public void setSpazioInMbResiduo(double value) {
        this.spazioInMbResiduo = value;
    }

    /**
     * Recupera il valore della propriet anomalia.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnomalia() {
        return anomalia;
    }

    /**
     * Imposta il valore della propriet anomalia.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnomalia(String value) {
        this.anomalia = value;
    }

    /**
     * Recupera il valore della propriet dataAggiornamentoDWH.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDataAggiornamentoDWH() {
        return dataAggiornamentoDWH;
    }

    /**
     * Imposta il valore della propriet dataAggiornamentoDWH.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDataAggiornamentoDWH(String value) {
        this.dataAggiornamentoDWH = value;
    }

}
