/*
 * Checks, for every module and every row from primaRiga to ultimaRiga, that a property order
 * number in the row matches a cadastral-data row of the same quadro. liquidaComponente reads the
 * number from column codice_progr_immobile and calls ricerca, which scans all modules and the
 * cadastral rows for an equal column 001. A miss is reported as 1595 with severity rc.
 */
package it.zallavo.entrate.sco.liquidatori2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RicercaDatiRistrutturazione extends Sezione {
	
	/*
	codice controllo 1595
	ogni numero d'ordine dell'immobile indicato nei righi della sezione
	deve trovare corrispondenza nel campo 001 di un rigo dei dati catastali
	*/
	
	private int primaRigaDatiCatastali;
	private int ultimaRigaDatiCatastali;
	
	/**
	 * Set on each pass of liquidaComponente's loops, so they hold the last row and module visited.
	 */
	protected String miaRiga;
	protected String mioModello;
	
	private int rc;
	
	// Valore predefinito; per il quadro RP si usa 011
	String codice_progr_immobile="010";
	
	public RicercaDatiRistrutturazione (Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, int primaRigaDatiCatastali, int ultimaRigaDatiCatastali, int rc) {
		super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		this.primaRigaDatiCatastali=primaRigaDatiCatastali;
		this.ultimaRigaDatiCatastali=ultimaRigaDatiCatastali;
		this.rc = rc;
		
		if (quadro.equals("RP")) {
			codice_progr_immobile="011";
		}
	}
	
	
	@Override
	protected void liquidaComponente() {
		
		for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
	
			mioModello = Util.formNum(8, indmod);
			
			for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++) {
				
				miaRiga = Util.formNum(3, indriga);
				String codice = quadro+miaRiga + codice_progr_immobile + mioModello ;
				
				// Only fields that are present are checked, so empty rows are skipped.
				if (doc.esisteCampo(codice) &&
					!ricerca(this.L(codice))) {
					// errore
					DIA(rc, "1595", codice, "");
				}
			}
		}
	}
	
	/**
	 * Returns true at the first existing row whose column 001 equals nOrdine; the search covers
	 * every module, not just the one being checked.
	 */
	protected boolean ricerca(long nOrdine) {
		
		for (int indmod=1;indmod<=getNumMaxMod();indmod++) {
		
			String modello = Util.formNum(8, indmod);
			
			for (int indriga=primaRigaDatiCatastali;indriga<=ultimaRigaDatiCatastali;indriga++) {
		
				String riga = Util.formNum(3, indriga);
				
				if (doc.dich.esisteQuadroRigaModello(quadro+riga+modello) && 
				    this.L(quadro+riga+"001"+modello)==nOrdine) {
					return true;
				}
			}
		}
		
		return false;
	}
	
}
