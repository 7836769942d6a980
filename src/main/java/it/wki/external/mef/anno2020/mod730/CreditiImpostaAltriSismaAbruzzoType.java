/*
 * Binds a Crediti_Imposta_Altri_Sisma_Abruzzo_Type node, all of it optional: a Byte value, a
 * nested CreditoImmobileSismaAbruzzoType and a Rateazione string.
 */
package it.wki.external.mef.anno2020.mod730;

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

    // The element name Impresa_Professione contains an underscore, unlike the field name, so the
    // explicit name attribute is needed for the mapping. The Byte holds -128 to 127, or null when
    // absent.
    @XmlElement(name = "Impresa_Professione")
    protected Byte impresaProfessione;
    // The nested object is marshalled as the child elements of CreditoImmobileSismaAbruzzo, and a
    // null reference drops that whole subtree.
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
