package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Variazioni in aumento art. 5 del D.M. 4 agosto 2009
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Variazioni_Aumento_Art5_Type", propOrder = {
    "costiArt11",
    "quotaInteressiLeasing",
    "perditeCrediti",
    "impostaMunicipalePropria",
    "ammortamentoIndeducibile",
    "altreVariazioniAumento",
    "totaleAltreVariazioniAumento"
})
@XmlSeeAlso({
    // This is listed so that the subclass with art. 6 fields can be bound through references to
    // this base type.
    VarAumArt5Art6Type.class
})
public class VariazioniAumentoArt5Type {

    /**
     * Costi deducibili ex art. 11 del D.M. 04/08/2009 (aumenti)
     *
     */
    @XmlElement(name = "CostiArt11")
    protected String costiArt11;
    /**
     * La quota di interessi compresa nei canoni di leasing eccedenti rispetto al costo del bene calcolato ex art. 102 co. 7 del TUIR. (aumenti)
     *
     */
    @XmlElement(name = "QuotaInteressiLeasing")
    protected String quotaInteressiLeasing;
    /**
     * Variazioni in aumento ex art. 5 lett.c) del D.M. 4 agosto 2009
     *
     */
    @XmlElement(name = "PerditeCrediti")
    protected String perditeCrediti;
    /**
     * Quota di deducibilita’ dell’imposta municipale propria assolta sugli immobili utilizzati direttamente per lo svolgimento dell’attivita’
     *
     */
    @XmlElement(name = "ImpostaMunicipalePropria")
    protected String impostaMunicipalePropria;
    /**
     * Quote di ammortamento indeducibili
     *
     */
    @XmlElement(name = "AmmortamentoIndeducibile")
    protected String ammortamentoIndeducibile;
    /**
     * Altre variazioni in aumento ex art. 5 del D.M. 4 agosto 2009
     *
     */
    @XmlElement(name = "AltreVariazioniAumento")
    protected List<AltreVariazioniAumentoICType> altreVariazioniAumento;
    /**
     * Totale aumenti
     *
     */
    @XmlElement(name = "TotaleAltreVariazioniAumento")
    protected String totaleAltreVariazioniAumento;

    public String getCostiArt11() {
        return costiArt11;
    }

    // These String setters store text unparsed. A null omits the element, so an absent amount
    // differs from "0" in the output.
    public void setCostiArt11(String costiArt11) {
        this.costiArt11 = costiArt11;
    }

    public String getQuotaInteressiLeasing() {
        return quotaInteressiLeasing;
    }

    public void setQuotaInteressiLeasing(String quotaInteressiLeasing) {
        this.quotaInteressiLeasing = quotaInteressiLeasing;
    }

    public String getPerditeCrediti() {
        return perditeCrediti;
    }

    public void setPerditeCrediti(String perditeCrediti) {
        this.perditeCrediti = perditeCrediti;
    }

    public String getImpostaMunicipalePropria() {
        return impostaMunicipalePropria;
    }

    public void setImpostaMunicipalePropria(String impostaMunicipalePropria) {
        this.impostaMunicipalePropria = impostaMunicipalePropria;
    }

    public String getAmmortamentoIndeducibile() {
        return ammortamentoIndeducibile;
    }

    // AmmortamentoIndeducibile comes before the list in propOrder and TotaleAltreVariazioniAumento
    // after it, so the total is written after every list entry.
    public void setAmmortamentoIndeducibile(String ammortamentoIndeducibile) {
        this.ammortamentoIndeducibile = ammortamentoIndeducibile;
    }

    // The list is created on first access and never returned as null, so callers add items to the
    // returned list, as there is no setter. Reading it on an empty object creates an empty list;
    // an empty list writes no AltreVariazioniAumento elements.
    public List<AltreVariazioniAumentoICType> getAltreVariazioniAumento() {
        if (altreVariazioniAumento == null) {
            altreVariazioniAumento = new ArrayList<AltreVariazioniAumentoICType>();
        }
        // The live list is returned, not a copy. Whatever the caller adds, removes or reorders is
        // what gets marshalled, in list order.
        return this.altreVariazioniAumento;
    }

    // Returns exactly what was last set. It is not recalculated when entries are added to the
    // list.
    public String getTotaleAltreVariazioniAumento() {
        return totaleAltreVariazioniAumento;
    }

    // TotaleAltreVariazioniAumento is not computed from the list. The caller must keep it equal to
    // the sum of the entries in AltreVariazioniAumento, for example 40 + 60 = 100.
    public void setTotaleAltreVariazioniAumento(String totaleAltreVariazioniAumento) {
        this.totaleAltreVariazioniAumento = totaleAltreVariazioniAumento;
    }

}
