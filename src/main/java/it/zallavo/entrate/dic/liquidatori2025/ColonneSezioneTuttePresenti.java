package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * ColonneSezioneTuttePresenti
 * Sezione che controlla che, per ogni riga compilata di ogni modulo
 * all'interno di una dichiarazione, siano presenti tutte le colonne
 * indicate. Per ogni campo mancante viene segnalato un errore.
 */
public class ColonneSezioneTuttePresenti extends Sezione{

	/**
	 * Holds the column numbers. Each one is formatted to three digits to build the field code
	 * quadro + riga + colonna + modulo.
	 */
	protected int[] numColonne;
	protected int rc;

	/**
	 * Costruttore: Instanza una sezione ColonneSezioneTuttePresenti.
	 * @param trace					componente contenente le risorse necessarie per le funzionalità dell'oggetto.
	 * @param doc 					documento da liquidare.
	 * @param quadro 				nome del quadro della sezione ColonneSezioneTuttePresenti.
	 * @param numMaxmod  			numero massimo di moduli.
	 * @param primaRiga  			prima riga interna alla sezione.
	 * @param ultimaRiga  			ultima riga interna alla sezione.
	 * @param nColonne  			array di interi con numeri di colonne da controllare.
	 * @param rc  					livello della segnalazione per un campo mancante.
	 */
	public ColonneSezioneTuttePresenti(Trace trace,ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga, int[] nColonne, int rc) {
		super(trace,doc,quadro, numMaxmod, primaRiga, ultimaRiga);
		this.numColonne = nColonne;
		this.rc = rc;
	} // finemetodo
	
	protected void liquidaComponente(){
		String codice;
		
		// Modules are numbered from 1 up to getNumMaxMod() and formatted to eight digits. For
		// example, module 1 becomes "00000001".
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8,indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3,indriga);
			    // A row counts as filled as soon as any listed column is present. Only then is
			    // each missing column reported with level rc.
			    if (esisteQuadroRigaModulo(quadro,riga,numColonne,modulo)) {
				   for (int i = 0; i < numColonne.length; i++) {
					   codice = quadro + riga + Util.formNum(3,numColonne[i]) + modulo;
					   if (!doc.dich.esisteCampo(codice))
					   DIA(rc,"1016",codice,"");
				   } // fine for colonne.
			   } // fine if esiste quadro, riga e modulo.

			} // fine for righe.
		} // fine for moduli.
    } // fine liquidaComponente.

	/**
	 * verifica se almeno un colonna per quel quadro riga e modulo è presente.
	 * @param quadro  nome quadro.
	 * @param riga	  codice riga.
	 * @param numColonne array delle colonne da controllare.
	 * @param modulo  codice modulo.
	 * @return l'esistenza di almeno una colonna.
	 */
	protected boolean esisteQuadroRigaModulo(String quadro, String riga, int[] numColonne, String modulo) {
		// Returns at the first column found. An empty numColonne array gives false.
		String codice = null;
		boolean esisteRiga = false;
		
		for (int i = 0; i < numColonne.length; i++) {
			  codice = quadro + riga + Util.formNum(3,numColonne[i]) + modulo;
			  if (doc.dich.esisteCampo(codice)) {
				  esisteRiga = true;
				  break;
			  } // fine if esiste colonna.
		} // fine for su un array di colonne
		return esisteRiga;
	} // fine metodo.
	
} // finequadro
