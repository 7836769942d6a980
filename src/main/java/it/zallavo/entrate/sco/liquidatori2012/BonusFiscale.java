package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

import java.util.Hashtable;

/**
 * Controlla i campi relativi al bonus fiscale
 */ 
public class BonusFiscale extends Quadro
{
	private boolean is730 = false;
	private int colonna = 0;
	
	/**
	 * Costruttore
	 * @param d riferimento alla classe base
	 * @param doc riferimento all'oggetto rappresentante i dati di questa dichiarazione
	 * @param quadro quadro
	 * @param quadroDaLiquidare quadro da liquidare
	 * @param is730 vale true se il blocco e' stato richiamato per un 730
	 */
	public BonusFiscale(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare,boolean is730) 
	{
		super (d, doc, quadro, quadroDaLiquidare);	 
		this.is730 = is730;
	}
	
	/**
	 * Costruttore
	 * @param d riferimento alla classe base
	 * @param doc riferimento all'oggetto rappresentante i dati di questa dichiarazione
	 * @param quadro quadro
	 * @param quadroDaLiquidare quadro da liquidare
	 * @param is730 vale true se il blocco e' stato richiamato per un 730
	 * @param colonna colonna di riferimento
	 */
	public BonusFiscale(Trace d, ContenutoDocumento doc, String quadro, String quadroDaLiquidare,boolean is730, int colonna) 
	{
		this(d, doc, quadro, quadroDaLiquidare, is730);
		this.colonna = colonna;
	}
	
	/**
	 * Specifica i controlli da eseguire in questa sezione
	 */
	protected void liquidaComponente() {
	    String codice;
	    // This table is shared across every module and row, so a code repeated in a different
	    // module or row is also reported as a duplicate.
	    Hashtable<String, Object> ht = new Hashtable<String,Object>();
	    Object x;

	    for (int indmod=1; indmod <= getNumMaxMod(); indmod++) {
	    	String mioModello = Util.formNum(8, indmod);
	    	for (int indriga = 1; indriga <= 6; indriga++) {
	    		String miaRiga = Util.formNum(3, indriga);
	    		String quadroRiga = quadro + miaRiga;
	    		if (doc.dich.esisteQuadroRigaModello(quadroRiga+mioModello)) {		    	
			 		//001 SE Bonus fiscale esiste, devo avere Codice corrispondente al tipo di contratto
			 		codice = quadroRiga+"001"+mioModello;
			 		if (!doc.dich.esisteCampo(codice)) {	
			 		    DIA(d.getInf().CONFERMA, "1016", codice, "", ""); 
			 		}
			 		
			 		//003 SE Bonus fiscale esiste, controllo che il codice non sia ripetuto
			 		codice = quadroRiga+"003"+mioModello;
					if (doc.dich.esisteCampo(codice)) {
						// Hashtable.put returns the previous value for the key. A non-null result
						// means this code was already seen.
						x = ht.put(S(codice),""); 
					    if (x!=null){	
					        DIA(d.getInf().CONFERMA,
							        "1436",
							        codice,
							        S(codice)); 
					    }
					}

					//004 SE righe >1 il valore deve essere indicato
			 		codice = quadroRiga+"004"+mioModello;
					// Row 1 does not need a percentage, because calcolaBonusFiscale gives it the
					// full 150 regardless.
					if (indriga > 1 && F(codice) == 0.0f) {	
			 		    DIA(d.getInf().CONFERMA, "1016", codice, "", ""); 
			 		}
			   }
		    }
	    }
	}
	
	/**
	 * Calcola il bonus fiscale spettante al contribuente
	 * @return bonus spettante
	 */
	public float calcolaBonusFiscale() {
		float bonus = 0.0f;
		
		for (int indmod = 1; indmod<=getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga=1; indriga<=6; indriga++) {
				String rriga = Util.formNum(3,indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro, rriga, modulo)) {
					// Row 1 adds a fixed 150. Every other row adds 150 times its percentage in
					// column 004. For example, 40 gives 150*40/100 = 60.
					if (indriga==1) bonus += 150.0f;
					else bonus += (150.0f * F(quadro + rriga + "004" + modulo)) / 100.0f;
				}
			}
		}
		
		// This adds a further 150 when the field at row 000, column 000, module 1 equals 1.
		if (L(quadro + "000000" + "00000001")==1) bonus += 150.0f;
		return bonus;
	}
}
