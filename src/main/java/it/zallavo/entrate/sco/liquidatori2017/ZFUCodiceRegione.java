/*
 * Base class for sections whose rows pair a ZFU code with a region code. preliquidaComponente
 * first sets every computed column to "0" in all rows and modules. liquidaComponente then loads
 * the code table for the presentation year. For each row holding data, it checks the required
 * columns and the ZFU/region pair, and then the subclass computes the row in liquidaRiga.
 * liquidaTotali runs once after all rows, and subclasses supply both column lists.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public abstract class ZFUCodiceRegione extends Sezione {

	int colonnaCodiceZFU;
	int colonnaCodiceRegione;
	UtilizzaRisorsaDiscr risorse;
	String campoDataFine;

	public ZFUCodiceRegione(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga, int colonnaCodiceZFU, int colonnaCodiceRegione, String campoDataFine) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
		this.colonnaCodiceZFU = colonnaCodiceZFU;
		this.colonnaCodiceRegione = colonnaCodiceRegione;
		this.campoDataFine = campoDataFine;
	}
	
	@Override
	protected void liquidaComponente() {
		int anno = d.getInf().getAnnoPresentazione();
		// The table is loaded again on each call, named "ZFU_regione_" plus the year; year 2017
		// gives "ZFU_regione_2017".
		initRisorse(anno) ;
		for (int m = 1 ; m <= doc.dich.maxModuliDaQuadro(quadro) ; m++) {
			String modulo = Util.formNum(8, m);
			for (int i = primaRiga ; i <= ultimaRiga ; i++) {
				String riga = getRiga(i);
				boolean datiNelRigo = isPresenteDatoNelRigo(new StringBuilder(String.valueOf(quadro)).append(riga).toString(), modulo);
				// Rows without data are neither checked nor computed, so their computed columns
				// keep the "0" set by resetCampi.
				if (datiNelRigo) {
					controllaRiga(i, modulo);
					liquidaRiga(i, modulo);
				}
			}
		}
		liquidaTotali();
	}
	
	private void initRisorse(int anno) {
		risorse = new UtilizzaRisorsaDiscr(new StringBuilder("ZFU_regione_").append(anno).toString());
	}

	private void controllaRiga(int numeroRiga, String modulo) {
		String riga = getRiga(numeroRiga);
		int[] colonneObbligatorie = getColonneObbligatorie();
		for (int j = 0 ; j < colonneObbligatorie.length ; j++) {
			int col = colonneObbligatorie[j];
			String colonna = Util.formNum(3, col);
			controllaCampoObbligatorio(new StringBuilder(String.valueOf(quadro)).append(riga).append(colonna).append(modulo).toString());
		}

		String campoZFU = new StringBuilder(String.valueOf(quadro)).append(riga).append(Util.formNum(3, colonnaCodiceZFU)).append(modulo).toString();
		String campoRegione = new StringBuilder(String.valueOf(quadro)).append(riga).append(Util.formNum(3, colonnaCodiceRegione)).append(modulo).toString();
		String valoreZFU =  S(campoZFU);
		String valoreRegione =  S(campoRegione);
		// The pair is looked up only when both fields exist; if the table lacks it, 1820 is
		// reported against the ZFU field with the ZFU value.
		if (doc.dich.esisteCampo(campoZFU) && doc.dich.esisteCampo(campoRegione)) {
			boolean exists = risorse.esisteCodice(valoreZFU, valoreRegione);
			if (!exists) {
				String msg = (valoreZFU);
				DIA(16, "1820", campoZFU, msg, "");
			}
		}
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
		resetCampi();
	}

	/**
	 * Covers the same modules and rows that liquidaComponente walks, so every computed column in
	 * that range holds "0" before any row is computed.
	 */
	private void resetCampi() {
		for (int m = 1 ; m <= doc.dich.maxModuliDaQuadro(quadro) ; m++) {
			String modulo = Util.formNum(8, m);
			for (int riga = primaRiga ;  riga <= ultimaRiga ; riga++) {
				int[] colonneCalcolate = getColonneCalcolate();
				for (int j = 0 ; j < colonneCalcolate.length ; j++) {
					int numColonna = colonneCalcolate[j];
					inserisciCampo(getCodiceCampo(riga, numColonna, modulo), "0");
				}
			}
		}
	}
	
	/**
	 * Row 3, column 5 and module "00000002" give quadro + getRiga(3) + "005" + "00000002".
	 */
	protected String getCodiceCampo(int numRiga, int numColonna, String modulo) {
		return new StringBuilder(String.valueOf(quadro)).append(getRiga(numRiga)).append(Util.formNum(3, numColonna)).append(modulo).toString();
	}

	protected abstract int[] getColonneObbligatorie();
	
	protected abstract int[] getColonneCalcolate();
	
	/**
	 * Called only for rows that hold data, after controllaRiga has checked them.
	 */
	protected abstract void liquidaRiga(int numeroRiga, String modulo);
	
	protected abstract void liquidaTotali();
	

}
