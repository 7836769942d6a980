/*
 * Holds seven statistic values as plain strings and maps them to and from an XML element, with one
 * getter and setter per value and no logic between them. JAXB reads and writes the fields
 * directly, so each field's annotation supplies its hyphenated element name, and propOrder fixes
 * the order of the child elements when the object is written out.
 */
package it.wki.sispac.carrier.xml.carrieroutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB does not call the accessors. propOrder lists Java field names, and each
 * mapped field must appear in it exactly once. If a field is renamed or added without updating
 * propOrder, building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="ArkOnStatisticResultType",propOrder={"totaleDocumentiArchiviati", "totaleDocumentiConservati", "totalePagineDocumentiConservati", "pagineADisposizione", "pagineResidue", "spazioAcquistato", "spazioResiduo"})

public class ArkOnStatisticResultType {
	// Counts and sizes are kept as text, and nothing here parses them or checks their range. A
	// caller that needs numbers must convert them and handle empty, null or non-numeric values
	// itself.
	@XmlElement(name="totale-documenti-archiviati")
	protected String totaleDocumentiArchiviati;
	@XmlElement(name="totale-documenti-conservati")
	protected String totaleDocumentiConservati;
	@XmlElement(name="totale-pagine-documenti-conservati")
	protected String totalePagineDocumentiConservati;
	@XmlElement(name="pagine-a-disposizione")
	protected String pagineADisposizione;
	@XmlElement(name="pagine-residue")
	protected String pagineResidue;
	@XmlElement(name="spazio-acquistato")
	protected String spazioAcquistato;
	@XmlElement(name="spazio-residuo")
	protected String spazioResiduo;

	public String getTotaleDocumentiArchiviati()		{ return totaleDocumentiArchiviati; }
	public void setTotaleDocumentiArchiviati(String v)	{ totaleDocumentiArchiviati = v; }

	public String getTotaleDocumentiConservati()		{ return totaleDocumentiConservati; }
	public void setTotaleDocumentiConservati(String v)	{ totaleDocumentiConservati = v; }

	public String getTotalePagineDocumentiConservati()	{ return totalePagineDocumentiConservati; }
	public void setTotalePagineDocumentiConservati(String v){ totalePagineDocumentiConservati = v; }

	public String getPagineADisposizione()		{ return pagineADisposizione; }
	public void setPagineADisposizione(String v){ pagineADisposizione = v; }

	public String getPagineResidue()		{ return pagineResidue; }
	public void setPagineResidue(String v)	{ pagineResidue = v; }

	public String getSpazioAcquistato()		{ return spazioAcquistato; }
	public void setSpazioAcquistato(String v){ spazioAcquistato = v; }

	public String getSpazioResiduo()	{ return spazioResiduo; }
	public void setSpazioResiduo(String v){ spazioResiduo = v; }
}
