/*
 * Validates the rows of a quadro, module by module, and leaves the row and total calculations to
 * subclasses. Before liquidation, every calculated column of every row and module is reset to "0",
 * so subclass calculations start from zero. During liquidation, the ZFU/region resource is loaded
 * for the presentation year before any row is checked. Each row that holds data has its mandatory
 * columns checked and its ZFU and region codes looked up as a pair, then is passed to liquidaRiga.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

/**
 * Controlla la coerenza tra codice ZFU e codice regione nelle righe di un quadro.
 */
public abstract class ZFUCodiceRegione extends Sezione {
	
	int colonnaCodiceZFU;

	int colonnaCodiceRegione;
	
	UtilizzaRisorsaDiscr risorse;
	
	String campoDataFine;  // variabile inizializzata ma mai usata nella liquidazione
	
	public ZFUCodiceRegione(Trace trace, ContenutoDocumento doc,
			String quadro, int primaRiga, int ultimaRiga, int colonnaCodiceZFU, int colonnaCodiceRegione, String campoDataFine) {
		super(trace, doc, quadro, primaRiga, ultimaRiga);
		this.colonnaCodiceZFU  = colonnaCodiceZFU ;
		this.colonnaCodiceRegione  = colonnaCodiceRegione;
		this.campoDataFine = campoDataFine;
	}
	
	@Override
	protected void liquidaComponente() {		
		int anno = d.getInf().getAnnoPresentazione();
		initRisorse(anno);
		// The module count comes from the document for this quadro, so modules that are not filled
		// in are never visited.
		for(int m = 1; m <= this.doc.dich.maxModuliDaQuadro(quadro); m++) {
			String modulo = Util.formNum(8, m);
			for(int i = this.primaRiga; i <= ultimaRiga; i++) {
				String riga = this.getRiga(i);
				boolean datiNelRigo = this.isPresenteDatoNelRigo(quadro+riga, modulo);
				// Rows without data skip both the checks and the subclass row calculation.
				if (datiNelRigo) {
					controllaRiga(i, modulo);
					liquidaRiga(i, modulo); 
				}
			}
		}
		// Totals are computed once, after every module and row has been processed.
		liquidaTotali(); 
	}

	private void initRisorse(int anno) {
		// The resource name follows the year; for example, 2026 gives "ZFU_regione_2026".
		risorse = new UtilizzaRisorsaDiscr("ZFU_regione_" + anno);		
	}
	
	private void controllaRiga(int numeroRiga, String modulo) {
		String riga = getRiga(numeroRiga);
		int colonneObbligatorie[] = this.getColonneObbligatorie();  
		for (int j=0; j<colonneObbligatorie.length; j++) {
			int col = colonneObbligatorie[j];
			String colonna = Util.formNum(3, col);
			String campo = this.quadro + riga + colonna + modulo;			
			controllaCampoObbligatorio(campo);
		}
		String campoZFU = this.quadro + riga + Util.formNum(3, colonnaCodiceZFU) + modulo;
		String campoRegione = this.quadro + riga + Util.formNum(3, colonnaCodiceRegione) + modulo;
		
		String valoreZFU = this.S(campoZFU);
		String valoreRegione = this.S(campoRegione);
		
		// The pair is looked up only when both fields exist, so a missing ZFU or region field
		// never raises 1820.
		if (doc.dich.esisteCampo(campoZFU) && doc.dich.esisteCampo(campoRegione)) {
			// lookup
			boolean exists = risorse.esisteCodice(valoreZFU, valoreRegione);
			if (!exists) {
				DIA(16, "1820", campoZFU, valoreZFU, "");
			}
		}		
	}
	
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
		// The reset runs after the superclass's own preliquidation.
		resetCampi();
	}
	
	private void resetCampi() {
		for(int m = 1; m <= this.doc.dich.maxModuliDaQuadro(quadro); m++) {
			String modulo = Util.formNum(8, m);
			for(int riga = this.primaRiga; riga <= this.ultimaRiga; riga++) {
				// Calculated columns are reset on every row from primaRiga to ultimaRiga
				// inclusive, including rows without data.
				int[] colonneCalcolate = getColonneCalcolate();
				for (int j=0; j<colonneCalcolate.length; j++) {
					int numColonna = colonneCalcolate[j];
					this.inserisciCampo(getCodiceCampo(riga, numColonna, modulo), "0");
				}
			}
		}
	}
	
	protected String getCodiceCampo(int numRiga, int numColonna, String modulo) {
		return this.quadro + this.getRiga(numRiga) + Util.formNum(3, numColonna) + modulo;
	}

	protected abstract int[] getColonneObbligatorie();
	
	protected abstract int[] getColonneCalcolate();
	
	protected abstract void liquidaRiga(int riga, String modulo);
	
	protected abstract void liquidaTotali();
}
