/*
 * Holds a payment section as XML-bound fields: sixteen elements, fifteen strings and one nested
 * AccontiVersatiType, written in the exact sequence of propOrder. Every accessor just stores or
 * returns its field, so totaleImposta, the credit fields and importoDebito or importoCredito are
 * never derived from one another here. Whatever builds the object must fill them consistently.
 * Setters can be called in any order, since none depends on another.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element sequence on output. Any new field must also be listed here, or JAXB
 * rejects the class when building the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Versamento_Imposta_Type", propOrder = {
    "totaleImposta",
    "creditoAceQuoteAnnuali",
    "creditoAceResiduo",
    "riscattoAlloggiSociali",
    "altriCrediti",
    "creditoImposta",
    "eccedenza",
    "eccedenzaCompensata",
    "accontiVersati",
    "importoDebito",
    "importoCredito",
    "eccedenzaSaldo",
    "creditoRimborso",
    "creditoCompensazione",
    "codiceFiscaleConsolidante",
    "creditoCedutoConsolidato"
})
public class VersamentoImpostaType {

    // No element in this class is marked required, so each field may be null and is then omitted
    // from the XML output.
    @XmlElement(name = "TotaleImposta")
    protected String totaleImposta;
    @XmlElement(name = "CreditoAceQuoteAnnuali")
    protected String creditoAceQuoteAnnuali;
    @XmlElement(name = "CreditoAceResiduo")
    protected String creditoAceResiduo;
    @XmlElement(name = "RiscattoAlloggiSociali")
    protected String riscattoAlloggiSociali;
    @XmlElement(name = "AltriCrediti")
    protected String altriCrediti;
    @XmlElement(name = "CreditoImposta")
    protected String creditoImposta;
    @XmlElement(name = "Eccedenza")
    protected String eccedenza;
    @XmlElement(name = "EccedenzaCompensata")
    protected String eccedenzaCompensata;
    // This is the only nested object in the section. It is written between eccedenzaCompensata and
    // importoDebito, and its getter and setter share the reference rather than copying it.
    @XmlElement(name = "AccontiVersati")
    protected AccontiVersatiType accontiVersati;
    // importoDebito and importoCredito are separate fields and both can be set at once; the caller
    // decides which one applies.
    @XmlElement(name = "ImportoDebito")
    protected String importoDebito;
    @XmlElement(name = "ImportoCredito")
    protected String importoCredito;
    @XmlElement(name = "EccedenzaSaldo")
    protected String eccedenzaSaldo;
    @XmlElement(name = "CreditoRimborso")
    protected String creditoRimborso;
    @XmlElement(name = "CreditoCompensazione")
    protected String creditoCompensazione;
    // Like every other field here it is a string, and its format is not checked when set.
    @XmlElement(name = "CodiceFiscaleConsolidante")
    protected String codiceFiscaleConsolidante;
    // Last element written, directly after codiceFiscaleConsolidante.
    @XmlElement(name = "CreditoCedutoConsolidato")
    protected String creditoCedutoConsolidato;

    public String getTotaleImposta() {
		return totaleImposta;
	}

	public void setTotaleImposta(String value) {
		this.totaleImposta = value;
	}

	public String getCreditoAceQuoteAnnuali() {
		return creditoAceQuoteAnnuali;
	}

	public void setCreditoAceQuoteAnnuali(String value) {
		this.creditoAceQuoteAnnuali = value;
	}

	public String getCreditoAceResiduo() {
		return creditoAceResiduo;
	}

	public void setCreditoAceResiduo(String value) {
		this.creditoAceResiduo = value;
	}

	public String getRiscattoAlloggiSociali() {
		return riscattoAlloggiSociali;
	}

	public void setRiscattoAlloggiSociali(String value) {
		this.riscattoAlloggiSociali = value;
	}

	public String getAltriCrediti() {
		return altriCrediti;
	}

	public void setAltriCrediti(String value) {
		this.altriCrediti = value;
	}

	public String getCreditoImposta() {
		return creditoImposta;
	}

	public void setCreditoImposta(String value) {
		this.creditoImposta = value;
	}

	public String getEccedenza() {
		return eccedenza;
	}

	public void setEccedenza(String value) {
		this.eccedenza = value;
	}

	public String getEccedenzaCompensata() {
		return eccedenzaCompensata;
	}

	public void setEccedenzaCompensata(String value) {
		this.eccedenzaCompensata = value;
	}

	// Returns the stored reference, or null if it was never set. Unlike the list getters in this
	// package, it does not create a default object.
	public AccontiVersatiType getAccontiVersati() {
		return accontiVersati;
	}

	public void setAccontiVersati(AccontiVersatiType value) {
		this.accontiVersati = value;
	}

	public String getImportoDebito() {
		return importoDebito;
	}

	public void setImportoDebito(String value) {
		this.importoDebito = value;
	}

	public String getImportoCredito() {
		return importoCredito;
	}

	public void setImportoCredito(String value) {
		this.importoCredito = value;
	}

	public String getEccedenzaSaldo() {
		return eccedenzaSaldo;
	}

	public void setEccedenzaSaldo(String value) {
		this.eccedenzaSaldo = value;
	}

	public String getCreditoRimborso() {
		return creditoRimborso;
	}

	public void setCreditoRimborso(String value) {
		this.creditoRimborso = value;
	}

	public String getCreditoCompensazione() {
		return creditoCompensazione;
	}

	public void setCreditoCompensazione(String value) {
		this.creditoCompensazione = value;
	}

	public String getCodiceFiscaleConsolidante() {
		return codiceFiscaleConsolidante;
	}

	public void setCodiceFiscaleConsolidante(String value) {
		this.codiceFiscaleConsolidante = value;
	}

	public String getCreditoCedutoConsolidato() {
		return creditoCedutoConsolidato;
	}

	public void setCreditoCedutoConsolidato(String value) {
		this.creditoCedutoConsolidato = value;
	}
}
