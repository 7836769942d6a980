package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Writes into column col of row n the sum of columns primaCol..ultimaCol; by default these are
 * columns 1..col-1, and rc chooses between confirm and diagnostic.
 */
public class SommaColonne extends Riga {

	private int colonna; // colonna dove conferire la somma
	private int primaColonna; // prima colonna da sommare
	private int ultimaColonna; // ultima colonna da sommare
	private int rc; // tipo controllo: conferma o diagnostico
	
	public SommaColonne(ContenutoDocumento d, String q, int n, int col) {
		this(d,q,n,col,1,col-1,Costanti.CONFERMA);
	}
	
	public SommaColonne(ContenutoDocumento d, String q, int n, int col, int rc) {
		this(d,q,n,col,1,col-1,rc);
	}
	
	public SommaColonne(ContenutoDocumento d, String q, int n, int col, int primaCol, int ultimaCol) {
		this(d,q,n,col,primaCol,ultimaCol,Costanti.CONFERMA);
	}

	public SommaColonne(ContenutoDocumento d, String q, int n, int col, int primaCol, int ultimaCol, int rc) {
		super(d, q, n);
		colonna = col;
		primaColonna = primaCol;
		ultimaColonna = ultimaCol;
		this.rc = rc;
	}

	protected void liquidaComponente() {
		// Each pass reads and writes its own module with its own sum.
		for(int indMod=1; indMod<=nMod; indMod++) {
			long calcolato = 0;
			String codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, colonna) + Util.formNum(8, indMod);
			for(int indcol=primaColonna; indcol<=ultimaColonna; indcol++) {
				calcolato += L(quadro + Util.formNum(3, nRiga) + Util.formNum(3, indcol) + Util.formNum(8, indMod));
				}
				inserisciCampo(codice,calcolato);
				controllaUguaglianza(codice, calcolato, rc);
		}
	}
}
