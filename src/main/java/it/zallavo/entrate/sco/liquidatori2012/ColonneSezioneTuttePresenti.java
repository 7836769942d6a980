package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Questa classe permette di effettuare controlli su una sezione riferiti alle colonne indicate nell'array colonne.
 */
public class ColonneSezioneTuttePresenti extends Sezione
{
	/**
	 * Liquida i campi del quadro controllando che nelle righe compilate esistano tutte le colonne dell'array.
	 */
	protected void liquidaComponente() {
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			
			for (int indriga=primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {


					// Every listed column must be present in each filled row of each module. Each
					// missing column raises its own rc diagnostic.
					for (int i=0; i < numColonne.length; i++) {
						String codice = quadro + riga + Util.formNum(3, numColonne[i]) + modulo; 
						if(!doc.dich.esisteCampo(codice)) 
							DIA(rc, "1016", codice, "");
					}	
				}
			}
		}
		
	}
	
	// Array dei codici colonna
	protected int[] numColonne;
	protected int rc;
	
	/**
	 * Costruttore.
	 * @param d riferimento alla classe base
	 * @param doc riferimento all'oggetto rappresentante i dati di questa dichiarazione
	 * @param quadro quadro da liquidare
	 * @param numMaxmod numero massimo di moduli
	 * @param primaRiga prima riga della sezione da liquidare
	 * @param ultimaRiga ultima riga della sezione da liquidare
	 * @param nColonne array di colonne 
	 * @param rc diagnostico generato nel caso del non rispetto della regola
	 */
	public ColonneSezioneTuttePresenti(Trace d, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga, int[] nColonne, int rc) {
		super (d, doc, quadro, numMaxmod, primaRiga, ultimaRiga); 
		this.numColonne = nColonne; 
		this.rc = rc;
	}
}
