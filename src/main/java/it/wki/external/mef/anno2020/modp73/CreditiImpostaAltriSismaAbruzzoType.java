/*
 * Binds a Crediti_Imposta_Altri_Sisma_Abruzzo_Type element whose three children are a Byte, a
 * nested CreditoImmobileSismaAbruzzoType object and a text value. The nested object is held by
 * reference, so changes made through the instance the getter returns show up when this object is
 * marshalled.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Crediti_Imposta_Altri_Sisma_Abruzzo_Type", propOrder = {
    "impresaProfessione",
    "creditoImmobileSismaAbruzzo",
    "rateazione"
})
public class CreditiImpostaAltriSismaAbruzzoType {

    // The XML name Impresa_Professione keeps its underscore. The element text must convert to a
    // byte from -128 to 127, and the field stays null if the element is absent.
    @XmlElement(name = "Impresa_Professione")
    protected Byte impresaProfessione;
    @XmlElement(name = "CreditoImmobileSismaAbruzzo")
    protected CreditoImmobileSismaAbruzzoType creditoImmobileSismaAbruzzo;
    @XmlElement(name = "Rateazione")
    protected String rateazione;

    public Byte getImpresaProfessione() {
        return impresaProfessione;
    }

    public void setImpresaProfessione(Byte value) {
        this.impresaProfessione = value;
    }

    public CreditoImmobileSismaAbruzzoType getCreditoImmobileSismaAbruzzo() {
        return creditoImmobileSismaAbruzzo;
    }

    public void setCreditoImmobileSismaAbruzzo(CreditoImmobileSismaAbruzzoType value) {
        this.creditoImmobileSismaAbruzzo = value;
    }

    public String getRateazione() {
        return rateazione;
    }

    public void setRateazione(String value) {
        this.rateazione = value;
    }
}
