/*
 * Provides the shared flow for quadri whose rows carry a ZFU code and a region code. Subclasses
 * name the mandatory and calculated columns and supply the row and total calculations. Before the
 * pass, preliquidaComponente writes "0" into every calculated column of every row and module. The
 * pass loads the ZFU and region table for the submission year. For each module and each row with
 * data, it checks the mandatory columns and the code pair before calling liquidaRiga, and at the
 * end it calls liquidaTotali once.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public abstract class  ZFUCodiceRegione extends Sezione {

	int colonnaCodiceZFU;
	int colonnaCodiceRegione;	
	UtilizzaRisorsaDiscr risorse;
	String campoDataFine;
	
	/**
	 * 
	 * @param colonnaCodiceZFU numero colonna del codice ZFU
	 * @param colonnaCodiceRegione numero colonna del codice regione
	 */
	public ZFUCodiceRegione(Trace tar, ContenutoDocumento d,String q, int ripr, int urip, int colonnaCodiceZFU, int colonnaCodiceRegione,String campoDataFine) {
		super(tar, d, q, ripr, urip);
		this.colonnaCodiceZFU = colonnaCodiceZFU;
		this.colonnaCodiceRegione = colonnaCodiceRegione;
		this.campoDataFine = campoDataFine;
	}

	@Override
	protected void liquidaComponente() {		
			
		int anno = d.getInf().getAnnoPresentazione();
		
		// The resource name is "ZFU_regione_" followed by the year, and it must be loaded before
		// controllaRiga reads risorse.
		initRisorse(anno);
		
		for(int m = 1; m <= doc.dich.maxModuliDaQuadro(quadro); m++) {
			
			String modulo = Util.formNum(8,m);
		
			// Both bounds are inclusive, so ultimaRiga is handled as a detail row here too.
			for(int i = primaRiga; i <= ultimaRiga; i++) {
				
				String riga = getRiga(i);
				
				boolean datiNelRigo = isPresenteDatoNelRigo(quadro+riga, modulo);
					
				if(datiNelRigo) {				
					
					controllaRiga(i, modulo);
					
					liquidaRiga(i, modulo);		
					
				}				
			}
			
		}
		
		liquidaTotali();
	}
	
	private void initRisorse(int anno) {
		risorse = new UtilizzaRisorsaDiscr("ZFU_regione_" + anno);
	}
		
	private void controllaRiga(int numeroRiga, String modulo) {
		
		String riga = getRiga(numeroRiga);
		
		int[] colonneObbligatorie = getColonneObbligatorie();
		
		for(int j = 0 ; j < colonneObbligatorie.length; j++) {
			
			int col = colonneObbligatorie[j];
			
			String colonna = Util.formNum(3, col);
			String campo = quadro+riga+colonna+modulo;
			
			controllaCampoObbligatorio(campo);

		}
		
		String campoZFU = quadro+riga+Util.formNum(3, colonnaCodiceZFU)+modulo;
		String campoRegione = quadro+riga+Util.formNum(3, colonnaCodiceRegione)+modulo;
		String valoreZFU = S(campoZFU);
		String valoreRegione = S(campoRegione);		
		
		// The pair is looked up only when both fields exist, so a row missing either field skips
		// this lookup. A pair not in the table raises 1820 on the ZFU field.
		if(doc.dich.esisteCampo(campoZFU) && doc.dich.esisteCampo(campoRegione)) {
			boolean exists = risorse.esisteCodice(valoreZFU, valoreRegione);			
			if(!exists) {
				DIA(16,"1820",campoZFU, valoreZFU,"");
			}
		}
	}
	
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
		resetCampi();
	}


	/**
	 * Resetta tutti i campi calcolati
	 */
	private void resetCampi() {
		
		
		// Every row from primaRiga to ultimaRiga is reset, including rows without data, which
		// liquidaRiga never visits and which therefore keep the "0".
		for(int m = 1; m <= doc.dich.maxModuliDaQuadro(quadro); m++) {
						
			String modulo = Util.formNum(8,m);
		
			for(int riga = primaRiga; riga <= ultimaRiga; riga++) {
				
				int [] colonneCalcolate = getColonneCalcolate();
				
				for (int j = 0; j < colonneCalcolate.length; j++) {
					int numColonna = colonneCalcolate[j];
					inserisciCampo(getCodiceCampo(riga,numColonna,modulo),"0");	
				}
			}		
				
		}
		
	}
	
	
	/**
	 * 
	 * @param numColonna indice colonna
	 * @return codice del campo composto da quadro, riga, colonna e modulo
	 */
	protected String getCodiceCampo(int numRiga, int numColonna, String modulo) {
		return quadro+getRiga(numRiga)+Util.formNum(3, numColonna)+modulo;
	}
	
	/**
	 * 
	 * @return array delle colonne valorizzate in input obbligatorie
	 */
	protected abstract int[] getColonneObbligatorie();
	
	/**
	 * 
	 * @return array delle colonne calcolate 
	 */
	protected abstract int[] getColonneCalcolate();
	
	/**
	 * Liquida le altre colonne
	 * 
	 * Implementare qua ogni controllo, comprese le liquidazioni delle altre colonne
	 */
	protected abstract void	liquidaRiga(int numeroRiga, String modulo);
	
	protected abstract void	liquidaTotali();
}
