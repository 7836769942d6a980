/*
 * Binds the nine text children of a Crediti_Imposta_Redditi_Esteri_Type element through its
 * fields. Every value is stored as the caller or parser gives it. The class computes none of the
 * amounts from the others and compares none of them, so DiCuiStatoEstero can exceed
 * CreditoDichiarazioniPrecedenti without complaint.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Output order follows propOrder, which names Java fields rather than XML element names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_Imposta_Redditi_Esteri_Type", propOrder = {
    "statoEstero",
    "anno",
    "redditoEstero",
    "impostaEstera",
    "redditoComplessivo",
    "impostaLorda",
    "impostaNetta",
    "creditoDichiarazioniPrecedenti",
    "diCuiStatoEstero"
})
public class CreditiImpostaRedditiEsteriType {

    // Kept as text, so whatever identifies the state passes through unchanged.
    @XmlElement(name = "StatoEstero")
    protected String statoEstero;
    // Anno here is optional text, unlike the required Anno of Cred_Imp_Estero_Type.
    @XmlElement(name = "Anno")
    protected String anno;
    @XmlElement(name = "RedditoEstero")
    protected String redditoEstero;
    @XmlElement(name = "ImpostaEstera")
    protected String impostaEstera;
    @XmlElement(name = "RedditoComplessivo")
    protected String redditoComplessivo;
    // The XML name Imposta_Lorda keeps an underscore, unlike its neighbours, and must match the
    // incoming element exactly or the value is not read. Renaming the Java field leaves it
    // unchanged but requires updating propOrder.
    @XmlElement(name = "Imposta_Lorda")
    protected String impostaLorda;
    @XmlElement(name = "ImpostaNetta")
    protected String impostaNetta;
    @XmlElement(name = "CreditoDichiarazioniPrecedenti")
    protected String creditoDichiarazioniPrecedenti;
    // Not derived from the other fields. It is written last, after CreditoDichiarazioniPrecedenti,
    // as propOrder requires.
    @XmlElement(name = "DiCuiStatoEstero")
    protected String diCuiStatoEstero;

    public String getStatoEstero() {
        return statoEstero;
    }

    public void setStatoEstero(String value) {
        this.statoEstero = value;
    }

    public String getAnno() {
        return anno;
    }

    public void setAnno(String value) {
        this.anno = value;
    }

    public String getRedditoEstero() {
        return redditoEstero;
    }

    public void setRedditoEstero(String value) {
        this.redditoEstero = value;
    }

    public String getImpostaEstera() {
        return impostaEstera;
    }

    public void setImpostaEstera(String value) {
        this.impostaEstera = value;
    }

    public String getRedditoComplessivo() {
        return redditoComplessivo;
    }

    public void setRedditoComplessivo(String value) {
        this.redditoComplessivo = value;
    }

    public String getImpostaLorda() {
        return impostaLorda;
    }

    public void setImpostaLorda(String value) {
        this.impostaLorda = value;
    }

    public String getImpostaNetta() {
        return impostaNetta;
    }

    public void setImpostaNetta(String value) {
        this.impostaNetta = value;
    }

    public String getCreditoDichiarazioniPrecedenti() {
        return creditoDichiarazioniPrecedenti;
    }

    public void setCreditoDichiarazioniPrecedenti(String value) {
        this.creditoDichiarazioniPrecedenti = value;
    }

    public String getDiCuiStatoEstero() {
        return diCuiStatoEstero;
    }

    public void setDiCuiStatoEstero(String value) {
        this.diCuiStatoEstero = value;
    }
}
