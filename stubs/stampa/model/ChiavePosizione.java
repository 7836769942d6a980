/*
 * Stand-in for the printing library the ISA application links (packages common, exception, model,
 * svc, tipologiastampe.impl), which is not available: written from its callers in
 * it.mef.talvalix.isa.a2019.services.impl.StampaServiceImpl. It prints the position as a plain
 * PDF (iText): key, outcome score and every field with its value.
 */
package model;

public class ChiavePosizione {

	private final String codiceFiscale;
	private final String codiceModello;
	private final String anno;

	public ChiavePosizione(String codiceFiscale, String codiceModello, String anno) {
		this.codiceFiscale = codiceFiscale;
		this.codiceModello = codiceModello;
		this.anno = anno;
	}

	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	public String getCodiceModello() {
		return codiceModello;
	}

	public String getAnno() {
		return anno;
	}
}
