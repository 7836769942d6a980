/*
 * JAXB binding for Totale_Produzione_Type, made of six per-section production values, each a
 * RipartizioneEsteroItaliaType, followed by a ProduzioneTotale string. Elements marshal in
 * propOrder sequence, so the second-module section 4 sits between sections 4 and 5. No arithmetic
 * is done here: ProduzioneTotale keeps whatever the caller sets.
 */
package it.gov.telrelio.specifichetecniche.ira21.sco.ira;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Tipo gruppo totale dei ricavi
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Totale_Produzione_Type", propOrder = {
	"produzioneSez1",
	"produzioneSez2",
	"produzioneSez3",
	"produzioneSez4",
	"produzioneSez4SecModulo",
	"produzioneSez5",
	"produzioneTotale"
})
@XmlSeeAlso({
	// XmlSeeAlso registers these three classes with the JAXBContext, so a field typed as
	// TotaleProduzioneType can hold them and marshal them with an xsi:type attribute.
	ProduzioneNettaIQType.class,
	ProduzioneNettaIPType.class,
	ProduzioneNettaIEType.class
})
public class TotaleProduzioneType {

	// Every section field is optional: a null section is omitted on marshalling, and it stays null
	// after unmarshalling when the element is missing.
	@XmlElement(name = "ProduzioneSez1")
	protected RipartizioneEsteroItaliaType produzioneSez1;
	@XmlElement(name = "ProduzioneSez2")
	protected RipartizioneEsteroItaliaType produzioneSez2;
	@XmlElement(name = "ProduzioneSez3")
	protected RipartizioneEsteroItaliaType produzioneSez3;
	@XmlElement(name = "ProduzioneSez4")
	protected RipartizioneEsteroItaliaType produzioneSez4;
	// The second-module section 4 value is kept in its own field, separate from produzioneSez4.
	@XmlElement(name = "ProduzioneSez4SecModulo")
	protected RipartizioneEsteroItaliaType produzioneSez4SecModulo;
	@XmlElement(name = "ProduzioneSez5")
	protected RipartizioneEsteroItaliaType produzioneSez5;
	/**
	 * Indicare la somma algebrica delle precedenti righe
	 *
	 */
	@XmlElement(name = "ProduzioneTotale")
	protected String produzioneTotale;

	public RipartizioneEsteroItaliaType getProduzioneSez1() {
		return produzioneSez1;
	}

	public void setProduzioneSez1(RipartizioneEsteroItaliaType produzioneSez1) {
		this.produzioneSez1 = produzioneSez1;
	}

	public RipartizioneEsteroItaliaType getProduzioneSez2() {
		return produzioneSez2;
	}

	public void setProduzioneSez2(RipartizioneEsteroItaliaType produzioneSez2) {
		this.produzioneSez2 = produzioneSez2;
	}

	public RipartizioneEsteroItaliaType getProduzioneSez3() {
		return produzioneSez3;
	}

	public void setProduzioneSez3(RipartizioneEsteroItaliaType produzioneSez3) {
		this.produzioneSez3 = produzioneSez3;
	}

	public RipartizioneEsteroItaliaType getProduzioneSez4() {
		return produzioneSez4;
	}

	public void setProduzioneSez4(RipartizioneEsteroItaliaType produzioneSez4) {
		this.produzioneSez4 = produzioneSez4;
	}

	public RipartizioneEsteroItaliaType getProduzioneSez4SecModulo() {
		return produzioneSez4SecModulo;
	}

	public void setProduzioneSez4SecModulo(RipartizioneEsteroItaliaType produzioneSez4SecModulo) {
		this.produzioneSez4SecModulo = produzioneSez4SecModulo;
	}

	public RipartizioneEsteroItaliaType getProduzioneSez5() {
		return produzioneSez5;
	}

	public void setProduzioneSez5(RipartizioneEsteroItaliaType produzioneSez5) {
		this.produzioneSez5 = produzioneSez5;
	}

	public String getProduzioneTotale() {
		return produzioneTotale;
	}

	// Stores the string unchanged, without recomputing or verifying the sum of the sections.
	public void setProduzioneTotale(String produzioneTotale) {
		this.produzioneTotale = produzioneTotale;
	}

}
