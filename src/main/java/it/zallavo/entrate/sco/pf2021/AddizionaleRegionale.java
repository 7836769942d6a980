/*
 * Computes the regional surcharge for one income row with DatiAddizionaleRegionale and writes it
 * to a single field of that row. The public constructors fix the column and the withheld amount,
 * then delegate to the private one, which builds the calculator. The column is 2 unless given, and
 * the withheld amount is 0 unless given. In quadro RL the field holds withheld less computed
 * instead, and the upper-bound check is skipped.
 */
package it.zallavo.entrate.sco.pf2021;

import it.zallavo.entrate.sco.calcolo2021.DatiAddizionaleRegionale;
import it.zallavo.entrate.sco.calcolo2021.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * calcolo Add. Regionale Irpef per singolo reddito (da Riga)
 */
public class AddizionaleRegionale extends Riga
{	
	DatiAddizionaleRegionale ar;
	private long imponibile;
	private long addizionale_trattenuta;
	int casiParticolari;
	String colonna;
	String provincia_residenza;
	
	public AddizionaleRegionale(Trace  d, ContenutoDocumento doc, String quadro, int indriga, long _imponibile, String _provincia_residenza, 
			DatiFamiliariAcarico _dati_fac, long _addizionale_trattenuta, long _cedolare_Secca, int _casiParticolari, 
			long _imponibile_per_agevolazioni, long _imponibile_altro_quadro, long _compensi_sportivi, int _eta, String provinciaAcconto) {
		// Only this overload carries a withheld amount, which is used only in quadro RL.
		this(d, doc, quadro, indriga, 2, _imponibile, _provincia_residenza, _dati_fac,_addizionale_trattenuta, _cedolare_Secca, _casiParticolari, 
				_imponibile_per_agevolazioni, _imponibile_altro_quadro, _compensi_sportivi, _eta, provinciaAcconto);
	}
	
	public AddizionaleRegionale(Trace  d, ContenutoDocumento doc, String quadro, int indriga, long _imponibile, String _provincia_residenza, 
			DatiFamiliariAcarico _dati_fac, long _cedolare_Secca, int _casiParticolari, long _imponibile_per_agevolazioni, long _imponibile_altro_quadro, 
			long _compensi_sportivi, int _eta, String provinciaAcconto) 
	{ this(d, doc, quadro, indriga, 2, _imponibile, _provincia_residenza, _dati_fac, 0, _cedolare_Secca, 
				_casiParticolari, _imponibile_per_agevolazioni, _imponibile_altro_quadro, _compensi_sportivi, _eta, provinciaAcconto);
	}	
	
	public AddizionaleRegionale(Trace  d, ContenutoDocumento doc, String quadro, int indriga, int n_colonna, long _imponibile, 
			String _provincia_residenza, DatiFamiliariAcarico _dati_fac, long _cedolare_Secca, int _casiParticolari, long _imponibile_per_agevolazioni, 
			long _imponibile_altro_quadro, long _compensi_sportivi, int _eta, String provinciaAcconto) 
	{ this(d, doc, quadro, indriga, n_colonna, _imponibile, _provincia_residenza, _dati_fac, 0, _cedolare_Secca, 
				_casiParticolari, _imponibile_per_agevolazioni, _imponibile_altro_quadro, _compensi_sportivi, _eta, provinciaAcconto);
	}

	private AddizionaleRegionale(Trace  d, ContenutoDocumento doc, String quadro, int indriga, int n_colonna, long _imponibile, String _provincia_residenza, 
			DatiFamiliariAcarico _dati_fac, long _addizionale_trattenuta, long _cedolare_Secca, int _casiParticolari, 
			long _imponibile_per_agevolazioni, long _imponibile_altro_quadro, long _compensi_sportivi, int _eta, String provinciaAcconto) 
	{
		super(d, doc, quadro, indriga);
		// This column code follows the row in the field code.
		colonna= Util.formNum(3,n_colonna);
		imponibile=_imponibile;
		addizionale_trattenuta=_addizionale_trattenuta;
		casiParticolari=_casiParticolari;
		provincia_residenza=_provincia_residenza;
		// Every input plus the reference year goes to the calculator, which does the computation.
		ar= new DatiAddizionaleRegionale(_imponibile, _provincia_residenza, _dati_fac,  _cedolare_Secca, _casiParticolari, _imponibile_per_agevolazioni, _imponibile_altro_quadro, 
				_compensi_sportivi, _eta, d.getInf().getAnnoRiferimento(), doc, provinciaAcconto);
	}
	 
	 @Override
	protected void liquidaComponente() {
			// The code is the quadro, then row and column via Util.formNum, then 00000001.
			String codice= quadro + Util.formNum(3, nRiga) + colonna+ "00000001";
			long calcolato=ar.calcolaAddizionaleRegionale();
			// In RL the field is withheld less computed, floored at zero: 300 withheld and 250
			// computed give 50.
			if (quadro.equals("RL"))
				calcolato= Math.max(0, addizionale_trattenuta - calcolato);
  		inserisciCampo(codice,calcolato);
  		// Differences of up to one unit pass; larger ones raise 1018 at CONFERMA level.
  		if (Math.abs(L(codice)-calcolato) >1) {
  			DIA(d.getInf().CONFERMA,"1018",codice, S(codice),calcolato);
 			}
  		if (!quadro.equals("RL")) {
		    // The upper bound is imponibile times 0.0335, rounded: 20000 gives 670, so a field
		    // above 671 raises the blocking 1027.
		    calcolato= Math.round(imponibile*0.0335 );
		    if (D(codice)>calcolato + 1) 
		    	DIA(d.getInf().BLOCCANTE_NO_BP,"1027", codice, S(codice), calcolato);
  		}
	}
}
