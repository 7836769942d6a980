/*
 * Collects the declaration's signature section: seven Casella text boxes, four optional Byte flags
 * and a repeatable list of FirmaRevisoreType entries, written in the order propOrder fixes. Field
 * access binds JAXB to the fields, so the accessors serve callers only. A null wrapper means the
 * element is absent. The list has no setter and is created on first request.
 */
package it.wki.external.mef.anno2020.irap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Firma_Dichiarazione_Type", propOrder = { "casellaIQ",
		"casellaIP", "casellaIC", "casellaIE", "casellaIK", "casellaIR",
		"casellaIS", "invioAvvisoIntermediario",
		"irInvioAltreComunicazioniIntermediario",
		"esoneroApposizioneVistoConformita", "firmaDichiarante",
		"firmaRevisore" })
public class FirmaDichiarazioneType {

	// The seven Casella fields are independent text values, and nothing here ties one box to
	// another or limits what text is accepted.
	@XmlElement(name = "CasellaIQ")
	protected String casellaIQ;
	@XmlElement(name = "CasellaIP")
	protected String casellaIP;
	@XmlElement(name = "CasellaIC")
	protected String casellaIC;
	@XmlElement(name = "CasellaIE")
	protected String casellaIE;
	@XmlElement(name = "CasellaIK")
	protected String casellaIK;
	@XmlElement(name = "CasellaIR")
	protected String casellaIR;
	@XmlElement(name = "CasellaIS")
	protected String casellaIS;
	// Using Byte rather than byte lets null mean "not present", so the element is skipped on
	// output, whereas a primitive would always write 0.
	@XmlElement(name = "InvioAvvisoIntermediario")
	protected Byte invioAvvisoIntermediario;
	// This field has no XmlElement annotation, but field access still binds it, using its own
	// name, irInvioAltreComunicazioniIntermediario, as the element name. Renaming the field
	// therefore changes the XML.
	protected Byte irInvioAltreComunicazioniIntermediario;
	@XmlElement(name = "EsoneroApposizioneVistoConformita")
	protected Byte esoneroApposizioneVistoConformita;
	@XmlElement(name = "FirmaDichiarante")
	protected Byte firmaDichiarante;
	@XmlElement(name = "FirmaRevisore")
	protected List<FirmaRevisoreType> firmaRevisore;

	public String getCasellaIQ() {
		return casellaIQ;
	}

	public void setCasellaIQ(String value) {
		this.casellaIQ = value;
	}

	public String getCasellaIP() {
		return casellaIP;
	}

	public void setCasellaIP(String value) {
		this.casellaIP = value;
	}

	public String getCasellaIC() {
		return casellaIC;
	}

	public void setCasellaIC(String value) {
		this.casellaIC = value;
	}

	public String getCasellaIE() {
		return casellaIE;
	}

	public void setCasellaIE(String value) {
		this.casellaIE = value;
	}

	public String getCasellaIK() {
		return casellaIK;
	}

	public void setCasellaIK(String value) {
		this.casellaIK = value;
	}

	public String getCasellaIR() {
		return casellaIR;
	}

	public void setCasellaIR(String value) {
		this.casellaIR = value;
	}

	public String getCasellaIS() {
		return casellaIS;
	}

	public void setCasellaIS(String value) {
		this.casellaIS = value;
	}

	public Byte getInvioAvvisoIntermediario() {
		return invioAvvisoIntermediario;
	}

	public void setInvioAvvisoIntermediario(Byte value) {
		this.invioAvvisoIntermediario = value;
	}

	public Byte getIrInvioAltreComunicazioniIntermediario() {
		return irInvioAltreComunicazioniIntermediario;
	}

	public void setIrInvioAltreComunicazioniIntermediario(Byte value) {
		this.irInvioAltreComunicazioniIntermediario = value;
	}

	public Byte getEsoneroApposizioneVistoConformita() {
		return esoneroApposizioneVistoConformita;
	}

	public void setEsoneroApposizioneVistoConformita(Byte value) {
		this.esoneroApposizioneVistoConformita = value;
	}

	public Byte getFirmaDichiarante() {
		return firmaDichiarante;
	}

	public void setFirmaDichiarante(Byte value) {
		this.firmaDichiarante = value;
	}

	// Returns the live list, creating it empty on first call. Callers add entries to it directly,
	// and an empty list produces no FirmaRevisore elements.
	public List<FirmaRevisoreType> getFirmaRevisore() {
		if (firmaRevisore == null) {
			firmaRevisore = new ArrayList<FirmaRevisoreType>();
		}
		return this.firmaRevisore;
	}

}
