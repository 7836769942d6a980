package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *  Valori utili ai fini della determinazione del valore minimo della produzione
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Valore_Prod_Minimo_Type", propOrder = {
    "redditoMinimo",
    "retribuzioniCompensi",
    "interessiPassivi",
    "deduzioni",
    "valoreProduzione"
})
public class ValoreProdMinimoType {

    /**
     * Ammontare del valore calcolato a livello nazionale ovvero regionale secondo i parametri normativi nella misura percentuale effettiva
     *
     */
    @XmlElement(name = "RedditoMinimo")
    protected String redditoMinimo;
    // No description is shown for this field. It is stored as text in the position given by
    // propOrder.
    @XmlElement(name = "RetribuzioniCompensi")
    protected String retribuzioniCompensi;
    // InteressiPassivi sits between RetribuzioniCompensi and Deduzioni in the output. Moving the
    // field declaration does not change that; only propOrder does.
    @XmlElement(name = "InteressiPassivi")
    protected String interessiPassivi;
    /**
     * Deduzioni totali del valore della produzione ai fini IRAP
     *
     */
    @XmlElement(name = "Deduzioni")
    protected String deduzioni;
    /**
     * Valore della produzione minimo determinato per settore e per regione/provincia autonoma, al netto della soglia di esclusione, ai fini della determinazione dell’imposta dovuta
     *
     */
    @XmlElement(name = "ValoreProduzione")
    protected String valoreProduzione;

    // All five values are Strings and none is computed here. ValoreProduzione must already be the
    // net amount, since this class neither subtracts Deduzioni nor applies any threshold.
    public String getRedditoMinimo() {
        return redditoMinimo;
    }

    // The field comment calls this a calculated amount, but no percentage is applied here. The
    // caller stores the figure already computed.
    public void setRedditoMinimo(String redditoMinimo) {
        this.redditoMinimo = redditoMinimo;
    }

    public String getRetribuzioniCompensi() {
        return retribuzioniCompensi;
    }

    public void setRetribuzioniCompensi(String retribuzioniCompensi) {
        this.retribuzioniCompensi = retribuzioniCompensi;
    }

    public String getInteressiPassivi() {
        return interessiPassivi;
    }

    public void setInteressiPassivi(String interessiPassivi) {
        this.interessiPassivi = interessiPassivi;
    }

    public String getDeduzioni() {
        return deduzioni;
    }

    // A null Deduzioni omits the element. Nothing in this class treats it as zero.
    public void setDeduzioni(String deduzioni) {
        this.deduzioni = deduzioni;
    }

    public String getValoreProduzione() {
        return valoreProduzione;
    }

    // The value is stored exactly as passed. Consistency with the other fields is up to the
    // caller.
    public void setValoreProduzione(String valoreProduzione) {
        this.valoreProduzione = valoreProduzione;
    }

}
