package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Checks the tax certification block. It is skipped with 1398 when the supplier type is 7 or 8.
 */
public  class CertificazioneTributaria extends Sezione {

	private String CF;
	private String CF_altro;
	private String firma;
	private int primoCampoVisto;
	private int ultimoCampoVisto;


	/**
	 * Costruttore: Instanza una sezione CertificazioneTributaria.
	 * @param trace		componente contenente le risorse necessarie per le funzionalità dell'oggetto.
	 * @param doc 		documento da liquidare.
	 * @param quadro 	nome del quadro associato alla sezione CertificazioneTributaria.
	 */
	public CertificazioneTributaria(Trace trace,ContenutoDocumento doc, String quadro, String CF, String CF_altro, String firma,int primoCampoVisto,
			                        int ultimoCampoVisto, int tipoFornitore ) {
		
		super(trace, doc, quadro);
		this.CF = CF;
		this.CF_altro = CF_altro;
		this.firma = firma;
		this.primoCampoVisto = primoCampoVisto;
		this.ultimoCampoVisto = ultimoCampoVisto;

		// A section with no CF, no other CF and no signature is marked as not addable.
		if (S(CF).length() == 0 && S(CF_altro).length() == 0 && L(firma) ==0	)
			isAggiungibile = false;
		
		if (tipoFornitore == 7 || tipoFornitore == 8)
			this.banchePoste = true;
		
}

	@Override
	protected void liquidaComponente() {
		String codice;
		// Non va calcolata per Poste e Banche
		if (banchePoste) {
			DIA(16,"1398","XXB","");
			return;
		}

		
		// The variable codice is reused so that each signal points at the field currently being
		// checked: CF first, then firma, then CF_altro.
		codice = CF;
		// Obbligatorietà CF 
		if (S(codice).length() == 0)
			DIA(16,"1014",restituisciCodiceCampo("XX"+codice),"");
		
		// Controllo quadro RF compilato 
		if ( !doc.dich.esisteQuadro("RF") ) 
			DIA(16,"1366",restituisciCodiceCampo("XX"+codice),"");
		
		// Controllo righe del quadro B compilate
		if (!Util.esisteAlmenoUnCampo(doc.recB,primoCampoVisto,ultimoCampoVisto) )
			DIA(16,"1369",restituisciCodiceCampo("XX"+codice),"");
		
		codice = firma;

		// Controllo firma
		if (L(codice) == 0)
			DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("XX"+codice),"");
		
		// The comparison runs only when both codes are filled, so two blank codes never count as
		// equal.
		codice = CF_altro;
		// Il CF non deve coincidere con l'altro codice fiscale
		if (S(CF).length() != 0 && S(CF_altro).length() != 0 &&
			S(CF).equals(S(CF_altro)))
			DIA(4,"1351",restituisciCodiceCampo("XX"+codice),"");
		
		
	}
	
	//----------------------------------------------------------------------------------
	// Campi aggiuntivi
	//----------------------------------------------------------------------------------
	private boolean banchePoste = false; // sezione presente per banche o poste
} // finequadro
