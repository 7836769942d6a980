package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Controllo campi relativi alla sezione certificazione
 */
public class CertificazioneTributaria extends Sezione
{
	/**
	 * Costruttore
	 * @param d riferimento alla classe base 			
	 * @param doc riferimento all'oggetto rappresentante i dati di questa dichiarazione
	 * @param quadro quadro da liquidare
	 * @param CF codice fiscale
	 * @param CF_altro codice fiscale dell'altro soggetto
	 * @param firma firma
	 * @param primoCampoVisto primo campo visto
	 * @param ultimoCampoVisto ultimo campo visto
	 * @param tipoFornitore tipo del fornitore di questa dichiarazione
	 */
	public CertificazioneTributaria(Trace d, ContenutoDocumento doc, String quadro, String CF, String CF_altro, String firma, int primoCampoVisto, int ultimoCampoVisto, int tipoFornitore) {
		super(d, doc, quadro);
		
		this.CF = CF;
		this.CF_altro = CF_altro;
		this.firma = firma;
		this.primoCampoVisto = primoCampoVisto;
		this.ultimoCampoVisto = ultimoCampoVisto;

		// The section is skipped entirely when the tax code, the other subject's tax code and the
		// signature are all missing.
		if (S(CF).length()==0 && S(CF_altro).length()==0 && L(firma)==0)
			isAggiungibile = false;
		
		if (tipoFornitore==7 || tipoFornitore==8)
			banchePoste = true;
	}

	/**
	 * Specifica i controlli da eseguire in questa sezione
	 */
	protected void liquidaComponente() {
		String codice;
		
		// For banks and post offices, any certification is reported with 1398 and none of the
		// later checks run.
		if (banchePoste) {
			DIA(16, "1398", "XXB", ""); 
			return;
		}
			
		// codice fiscale da compilare obbligatoriamente
		codice = CF;
		if (S(codice).length()==0)
			DIA(16, "1014", restituisciCodiceCampo("XX" + codice), ""); 
		
		// se c'è la certificazione deve esserci il quadro RF
		if (!doc.dich.esisteQuadro("RF"))
			DIA(16, "1366", restituisciCodiceCampo("XX" + codice), ""); 

		// se c'è la certificazione deve esserci almeno un campo compilato tra il primo e l'ultimo campo visto
		if (!Util.esisteAlmenoUnCampo(doc.recB, primoCampoVisto, ultimoCampoVisto))
			DIA(16, "1369", restituisciCodiceCampo("XX" + codice), ""); 

		// firma obbligatoria
		codice = firma;
		// A missing signature is reported only at warning level, while the other checks in this
		// method use level 16.
		if (L(codice)==0)
			DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("XX" + codice), "");
		
 	    // il codice fiscale dell'altro soggetto deve essere diverso da quello del contribuente
		codice = CF_altro;
		// The comparison runs only when both tax codes are present, so two empty values never
		// count as equal.
		if (S(CF).length()!=0 && S(CF_altro).length()!=0 && S(CF).equals(S(CF_altro))) 
			DIA(4, "1351", restituisciCodiceCampo("XX" + codice), "");
	}

	// codice fiscale
	private String CF;
	// codice fiscale dell'altro soggetto
	private String CF_altro;
	// firma
	private String firma;
	// primo campo visto
	private int primoCampoVisto;
	// ultimo campo visto
	private int ultimoCampoVisto;
	
	// target della fornitura
	private boolean banchePoste = false;

}
