/*
 * Computes one row of the regional additional amount and checks it against the value already held
 * for that field. Every public constructor hands off to the private one. That constructor formats
 * the column and keeps the taxable base and the withheld amount. It passes the other inputs to a
 * DatiAddizionaleRegionale, which does the calculation. liquidaComponente builds the field code,
 * stores the computed value and compares the two values with a tolerance of 1. For quadri other
 * than RL it also applies a ceiling derived from the taxable base.
 */
package it.zallavo.entrate.sco.pf2015;

import it.zallavo.entrate.sco.calcolo2015.DatiAddizionaleRegionale;
import it.zallavo.entrate.sco.calcolo2017.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class AddizionaleRegionale extends Riga {

	/**
	 * Receives every input except the column and the withheld amount; liquidaComponente calls
	 * calcolaAddizionaleRegionale on it once.
	 */
	DatiAddizionaleRegionale ar;
	private long imponibile;
	/**
	 * Set only by the first public constructor and 0 otherwise; read only when quadro is RL.
	 */
	private long addizionale_trattenuta;
	int casiParticolari;
	String colonna;

	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga, long _imponibile, String _provincia_residenza,
								DatiFamiliariAcarico _dati_fac, long _addizionale_trattenuta , long _cedolare_Secca,
							    int _casiParticolari,long _imponibile_per_agevolazioni, long _deduzione_bolzano) {
		// Fixes column 2 and passes the withheld amount through.
		this(d,doc,quadro,indriga,2,_imponibile,_provincia_residenza,_dati_fac, _addizionale_trattenuta , _cedolare_Secca,_casiParticolari,_imponibile_per_agevolazioni,_deduzione_bolzano);
	}

	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga, long _imponibile, String _provincia_residenza,
			DatiFamiliariAcarico _dati_fac, long _cedolare_Secca, int _casiParticolari,long _imponibile_per_agevolazioni, long _deduzione_bolzano) {
		// Column 2 with a withheld amount of 0.
		this(d,doc,quadro,indriga,2,_imponibile,_provincia_residenza,_dati_fac,0, _cedolare_Secca,_casiParticolari,_imponibile_per_agevolazioni,_deduzione_bolzano);
	}

	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga, int n_colonna, long _imponibile,
			String _provincia_residenza, DatiFamiliariAcarico _dati_fac, long _cedolare_Secca,int _casiParticolari,long _imponibile_per_agevolazioni, long _deduzione_bolzano) {
		// Caller picks the column; withheld amount is 0.
		this(d,doc,quadro,indriga,n_colonna,_imponibile,_provincia_residenza,_dati_fac,0, _cedolare_Secca,_casiParticolari,_imponibile_per_agevolazioni,_deduzione_bolzano);
	}

	private AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga, int n_colonna, long _imponibile,  String _provincia_residenza,
								 DatiFamiliariAcarico _dati_fac, long _addizionale_trattenuta , long _cedolare_Secca,int _casiParticolari,long _imponibile_per_agevolazioni, long _deduzione_bolzano) {
		super(d, doc, quadro, indriga);
		this.colonna = Util.formNum(3,n_colonna);
		this.imponibile = _imponibile;
		this.addizionale_trattenuta = _addizionale_trattenuta;
		casiParticolari = _casiParticolari;
		this.ar = new DatiAddizionaleRegionale(_imponibile,_provincia_residenza,_dati_fac,_cedolare_Secca,_casiParticolari,_imponibile_per_agevolazioni,_deduzione_bolzano);
	}

	@Override
	protected void liquidaComponente() {
		// Field code is quadro, the formatted row, the column and then the fixed suffix 00000001.
		String codice = quadro + Util.formNum(3,nRiga) + colonna + "00000001";
		long calcolato = ar.calcolaAddizionaleRegionale();
		if (quadro.equals("RL") ) {
			// For RL the stored value is the withheld amount minus the computed one, floored at 0:
			// withheld 300 and computed 250 give 50, while withheld 200 gives 0.
			calcolato = Math.max(0,addizionale_trattenuta - calcolato);
		}
		inserisciCampo(codice, calcolato);
		// A gap of up to 1 between L(codice) and the computed value is tolerated; anything larger
		// calls DIA with code 1018 at CONFERMA.
		if (Math.abs(L(codice) - calcolato) > 1 )
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		if ( !quadro.equals("RL")) {
			// tetto massimo rispetto all'imponibile, con tolleranza di 1
			calcolato = Math.round(imponibile * 0.0263);
			if ( (float)D(codice) > calcolato+1 ) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
			}
		}
	}
}
