package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Classe per il controllo e la liquidazione della sezione "Redditi prodotti all'estero da imputare"
 * dell'Unico.
 *
 */
public class SezioneRedditiEsteriDaImputare extends Sezione {
	private int rc = 0; 		// livello in caso di controllo fallito (EGI o persona fisica)
		
	/** 
	 * Controlli e liquidazioni automatiche della sezione Redditi prodotti all'estero da imputare
	 */
	@Override
	protected void liquidaComponente() {
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modello = Util.formNum(8, m);
			for (int r = primaRiga; r <= ultimaRiga; r++) {
				String riga = Util.formNum(3, r);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
					
					// stato_estero
					String codice = quadro + riga + stato_estero + modello;
					// Missing state, year or income type is reported at the rc level; the row is
					// still checked further.
					if (L(codice) == 0) DIA(rc, "1016", codice, S(codice));
					
					// anno
					codice = quadro + riga + anno + modello;
					if (L(codice) == 0) DIA(rc, "1016", codice, S(codice));
					
					// se esiste la colonna tipo di reddito
					if (!tipo.equals("")) {
						codice = quadro + riga + tipo + modello;
						if (L(codice) == 0) DIA(rc, "1016", codice, S(codice));
					}
					
					// totale imposte art. 165 comma 5 <= imposte estere
					if (D(quadro + riga + art_165_comma5 + modello) > D(quadro + riga + imposta_estera + modello)) 
						DIA(d.getInf().CONFERMA, "1621", quadro + riga + art_165_comma5 + modello, S(quadro + riga + art_165_comma5 + modello));
				}
			}
		}
	}
	
	/** 
	 * Costruttore per l'UNICO 
	 * @param d				Traccia che conterrà i diagnostici.
	 * @param doc			Contenuto del documento.
	 * @param quadro		Sigla quadro della sezione.
	 * @param numMaxMod		Numero massimo di moduli.
	 * @param primaRiga		Prima riga della sezione.
	 * @param ultimaRiga	Ultima riga della sezione.
	 */
	public SezioneRedditiEsteriDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, 16);
	}
	
	/** 
	 * Costruttore per i prospetti
	 * @param d				Traccia che conterrà i diagnostici.
	 * @param doc			Contenuto del documento.
	 * @param quadro		Sigla quadro della sezione.
	 * @param numMaxMod		Numero massimo di moduli.
	 * @param primaRiga		Prima riga della sezione.
	 * @param ultimaRiga	Ultima riga della sezione.
	 * @param rc			Livello diagnostico in caso di errori.
	 */
	public SezioneRedditiEsteriDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc) {
		this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, rc, false);
	}
	
	/** 
	 * Costruttore 
	 * @param d				Traccia che conterrà i diagnostici.
	 * @param doc			Contenuto del documento.
	 * @param quadro		Sigla quadro della sezione.
	 * @param numMaxMod		Numero massimo di moduli.
	 * @param primaRiga		Prima riga della sezione.
	 * @param ultimaRiga	Ultima riga della sezione.
	 * @param rc			Livello diagnostico in caso di errori.
	 * @param EnC			true per indicare se la mantiene la sfumatura EnC, false altrimenti.
	 */
	public SezioneRedditiEsteriDaImputare(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int rc, boolean EnC) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		
		this.rc = rc;
		
		// per prospetto E e C
		if (EnC) {
			tipo = "003"; 				
			reddito_estero = "004"; 
			art_165_comma5 = "005"; 
			imposta_estera = "006";
		}
	}
	
	/**
	 * Default column codes, used unless the EnC constructor replaces them.
	 */
	String stato_estero = "001";
	
	String anno = "002";
	
	String tipo = "";
	
	String reddito_estero = "003";
	
	String art_165_comma5 = "004";
	
	String imposta_estera = "005";
}
// fine classe
