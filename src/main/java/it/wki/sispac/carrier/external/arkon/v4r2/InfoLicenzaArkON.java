/*
 * Named XML type that adds seven string values to the content it inherits from RispostaWS. It has
 * no root element annotation, so it is only marshalled or unmarshalled as the content of some
 * other element.
 */
package it.wki.sispac.carrier.external.arkon.v4r2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InfoLicenzaArkON", propOrder = {
    "totaleDocumentiArchiviati",
    "totaleDocumentiConservati",
    "totalePagineDocumentiConservati",
    "pagineADisposizione",
    "pagineResidue",
    "spazioAcquistato",
    "spazioResiduo"
})

public class InfoLicenzaArkON extends RispostaWS{

    
    // No XmlElement names are given here, so each element name defaults to the field name with a
    // lower-case first letter, such as totaleDocumentiArchiviati. This differs from the
    // capitalised names in InfoLicenzaWS.
    protected String totaleDocumentiArchiviati;
    protected String totaleDocumentiConservati;
    protected String totalePagineDocumentiConservati;
    // Counts are kept as the text received. Any arithmetic, such as comparing pagineADisposizione
    // with pagineResidue, needs parsing first and must handle null for an absent element and
    // non-numeric text.
    protected String pagineADisposizione;
    protected String pagineResidue;
    // Sizes are strings too, and no unit is fixed here, so any conversion depends on the format
    // the text itself carries.
    protected String spazioAcquistato;
    protected String spazioResiduo;

    
    public String getTotaleDocumentiArchiviati() {
        return totaleDocumentiArchiviati;
    }

    // Stores the value unchecked, with no numeric validation.
    public void setTotaleDocumentiArchiviati(String value) {
        this.totaleDocumentiArchiviati = value;
    }

    public String getTotaleDocumentiConservati() {
        return totaleDocumentiConservati;
    }

    public void setTotaleDocumentiConservati(String value) {
        this.totaleDocumentiConservati = value;
    }

    public String getTotalePagineDocumentiConservati() {
        return totalePagineDocumentiConservati;
    }

    public void setTotalePagineDocumentiConservati(String value) {
        this.totalePagineDocumentiConservati = value;
    }

    public String getPagineADisposizione() {
        return pagineADisposizione;
    }

    public void setPagineADisposizione(String value) {
        this.pagineADisposizione = value;
    }

    public String getPagineResidue() {
        return pagineResidue;
    }

    public void setPagineResidue(String value) {
        this.pagineResidue = value;
    }

    public String getSpazioAcquistato() {
        return spazioAcquistato;
    }

    public void setSpazioAcquistato(String value) {
        this.spazioAcquistato = value;
    }

    public String getSpazioResiduo() {
        return spazioResiduo;
    }

    // As with every setter here, nothing ties this value to spazioAcquistato, so the two can
    // disagree freely.
    public void setSpazioResiduo(String value) {
        this.spazioResiduo = value;
    }

}
