/*
 * Computes the regional surcharge for one row and checks the declared field against it. Public
 * constructors fix the column at 2 or take it from the caller, and pass 0 as the withheld
 * surcharge unless it is given. All of them route to the private constructor, which builds a
 * DatiAddizionaleRegionale from the inputs, the reference year and the document. liquidaComponente
 * takes the calculated value, which in quadro RL becomes the withheld amount minus it, inserts it,
 * raises 1018 on a gap above 1 and, outside RL, raises 1027 when the field exceeds 3.35% of the
 * taxable base.
 */
package it.zallavo.entrate.sco.pf2020;

import it.zallavo.entrate.sco.calcolo2020.DatiAddizionaleRegionale;
import it.zallavo.entrate.sco.calcolo2020.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class AddizionaleRegionale  extends Riga
{
	/**
	 * Calculator built once in the constructor; liquidaComponente asks it for the surcharge.
	 */
	DatiAddizionaleRegionale ar;

	private long imponibile;
	/**
	 * Only the first public constructor sets this. The others pass 0, so in quadro RL the result
	 * is max(0, 0 − calcolato) = 0.
	 */
	private long addizionale_trattenuta;
	int casiParticolari;
	String colonna;
	String provincia_residenza;

	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga,
			long _imponibile, String _provincia_residenza,
			DatiFamiliariAcarico _dati_fac, long _addizionale_trattenuta, long _cedolare_Secca, int _casiParticolari,
			long _imponibile_per_agevolazioni, long _imponibile_altro_quadro,long _compensi_sportivi,int _eta)
	{
		this(d, doc, quadro, indriga, 2, _imponibile, _provincia_residenza,
				_dati_fac, _addizionale_trattenuta, _cedolare_Secca, _casiParticolari,
				 _imponibile_per_agevolazioni, _imponibile_altro_quadro,_compensi_sportivi,_eta);
	}
	
	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga,
			long _imponibile, String _provincia_residenza,
			DatiFamiliariAcarico _dati_fac, long _cedolare_Secca, int _casiParticolari,
			long _imponibile_per_agevolazioni, long _imponibile_altro_quadro,long _compensi_sportivi,int _eta)
	{
		this(d, doc, quadro, indriga, 2, _imponibile, _provincia_residenza,
				_dati_fac, 0, _cedolare_Secca, _casiParticolari,
				 _imponibile_per_agevolazioni, _imponibile_altro_quadro,_compensi_sportivi,_eta);
	}	

	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga, int n_colonna,
			long _imponibile, String _provincia_residenza,
			DatiFamiliariAcarico _dati_fac, long _cedolare_Secca, int _casiParticolari,
			long _imponibile_per_agevolazioni, long _imponibile_altro_quadro,long _compensi_sportivi,int _eta)
	{
		this(d, doc, quadro, indriga, n_colonna, _imponibile, _provincia_residenza,
				_dati_fac, 0, _cedolare_Secca, _casiParticolari,
				 _imponibile_per_agevolazioni, _imponibile_altro_quadro,_compensi_sportivi,_eta);
	}
	
	
	private AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga, int n_colonna,
			long _imponibile, String _provincia_residenza,
			DatiFamiliariAcarico _dati_fac, long _addizionale_trattenuta, long _cedolare_Secca, int _casiParticolari,
			long _imponibile_per_agevolazioni, long _imponibile_altro_quadro,long _compensi_sportivi,int _eta)
	{
		super(d, doc, quadro, indriga);
		// Column number formatted with width 3 by Util.formNum, for use in the field code.
		colonna = Util.formNum(3,n_colonna);
		imponibile = _imponibile;
		addizionale_trattenuta = _addizionale_trattenuta;
		casiParticolari = _casiParticolari;
		provincia_residenza = _provincia_residenza;
		ar = new  DatiAddizionaleRegionale(_imponibile,
				_provincia_residenza, _dati_fac,_cedolare_Secca, _casiParticolari,
				_imponibile_per_agevolazioni, _imponibile_altro_quadro,_compensi_sportivi,_eta, d.getInf().getAnnoRiferimento(), doc);
	}
	
	protected void liquidaComponente()
	{
		// Field code built from the quadro, the formatted row and column, and the suffix 00000001.
		String codice=quadro+Util.formNum(3,nRiga)+colonna+"00000001";
		long calcolato=ar.calcolaAddizionaleRegionale();

		if(quadro.equals("RL"))
		{
			// Per i residenti nella provincia di Bolzano l'addizionale calcolata è 0
			if (provincia_residenza.equals("BZ")) calcolato=0;

			// In RL the field holds the withheld amount in excess of the calculated surcharge,
			// never negative, e.g. 500 withheld and 420 calculated give 80.
			calcolato=Math.max(0,addizionale_trattenuta-calcolato);
		}
		
		inserisciCampo(codice,calcolato);

		// A gap of up to 1 between the declared and calculated values is tolerated before 1018 is
		// raised at CONFERMA level.
		if (Math.abs(L(codice)-calcolato)>1)
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);

		//Controllo eseguito solo se il quadro non è RL
		if (!quadro.equals("RL")){
			// The bound is 3.35% of the taxable base, rounded, e.g. 20000 gives 670; the declared
			// value may exceed it by at most 1 before 1027.
			calcolato=Math.round(imponibile*0.0335);
			
			if (D(codice)>calcolato+1)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);
		}
	}

}
