/*
 * Computes the regional surtax for one row, writes it into the row's field and checks what is
 * stored. The constructors keep the row position, taxable amount, amount withheld and province,
 * and pass every calculation input to a DatiAddizionaleRegionale that liquidaComponente later
 * queries. In quadro RL the written value is the positive gap between the amount withheld and the
 * computed surtax; in other quadri it is the computed surtax itself, with an extra check against
 * 3.35% of the taxable amount.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.sco.calcolo2017.DatiAddizionaleRegionale;
import it.zallavo.entrate.sco.calcolo2017.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

@SuppressWarnings("serial")
public class AddizionaleRegionale extends Riga {
	
	/**
	 * Holds the surtax formula; it is built once in the constructor and queried only in
	 * liquidaComponente.
	 */
	DatiAddizionaleRegionale ar;
	
	private long imponibile;
	/**
	 * Read only for quadro RL; it is zero unless the first public constructor is used.
	 */
	private long addizionale_trattenuta;
	int casiParticolari;
	
	// contiene la colonna che nel modello ha la riga corrente.
	String colonna;
	// provincia su cui applicare l'addizionale
	String provincia_residenza;
	
	public AddizionaleRegionale(
			Trace d,
			ContenutoDocumento doc,
			String quadro,
			int indriga,
			long _imponibile,
			String _provincia_residenza,
			DatiFamiliariAcarico _dati_fac,
			long _addizionale_trattenuta,
			long _cedolare_Secca,
			int _casiParticolari,
			long _imponibile_per_agevolazioni,
			long _imponibile_altro_quadro,
			long _compensi_sportivi

	)
	{
		// Without an explicit column number the field is placed in column 2.
		this(d, doc, quadro, indriga, 2,_imponibile,_provincia_residenza,_dati_fac,_addizionale_trattenuta,
				_cedolare_Secca,_casiParticolari, _imponibile_per_agevolazioni,_imponibile_altro_quadro,_compensi_sportivi);
	}

	
	public AddizionaleRegionale(
			Trace d,
			ContenutoDocumento doc,
			String quadro,
			int indriga,
			long _imponibile,
			String _provincia_residenza,
			DatiFamiliariAcarico _dati_fac,
			long _cedolare_Secca,
			int _casiParticolari,
			long _imponibile_per_agevolazioni,
			long _imponibile_altro_quadro,
			long _compensi_sportivi
	)
	{
		// Passes 0 as the amount withheld, so in quadro RL the written value is 0 whenever the
		// computed surtax is not negative.
		this(d, doc, quadro, indriga, 2,_imponibile,_provincia_residenza,_dati_fac,0l,
				_cedolare_Secca,_casiParticolari, _imponibile_per_agevolazioni,_imponibile_altro_quadro,_compensi_sportivi);
	}
	
	public AddizionaleRegionale(
			Trace d,
			ContenutoDocumento doc,
			String quadro,
			int indriga,
			int n_colonna,
			long _imponibile,
			String _provincia_residenza,
			DatiFamiliariAcarico _dati_fac,
			long _cedolare_Secca,
			int _casiParticolari,
			long _imponibile_per_agevolazioni,
			long _imponibile_altro_quadro,
			long _compensi_sportivi
	)
	{
		this(d, doc, quadro, indriga, n_colonna,_imponibile,_provincia_residenza,_dati_fac,0l,
				_cedolare_Secca,_casiParticolari, _imponibile_per_agevolazioni,_imponibile_altro_quadro,_compensi_sportivi);
}
	
	private AddizionaleRegionale(
			Trace d,
			ContenutoDocumento doc,
			String quadro,
			int indriga,
			int n_colonna,
			long _imponibile,
			String _provincia_residenza,
			DatiFamiliariAcarico _dati_fac,
			long _addizionale_trattenuta,
			long _cedolare_Secca,
			int _casiParticolari ,
			long _imponibile_per_agevolazioni,
			long _imponibile_altro_quadro,
			long _compensi_sportivi
			)
	{
		super(d,doc,quadro,indriga);
		
		this.colonna=Util.formNum(3,n_colonna);
		
		this.imponibile=_imponibile;
		this.addizionale_trattenuta=_addizionale_trattenuta;
		this.casiParticolari=_casiParticolari;
		this.provincia_residenza=_provincia_residenza;
		
		ar = new DatiAddizionaleRegionale(_imponibile,_provincia_residenza,_dati_fac,_cedolare_Secca,
				_casiParticolari, _imponibile_per_agevolazioni,_imponibile_altro_quadro,_compensi_sportivi,doc);

	}

	@Override
	protected void liquidaComponente() {
		
	// Field code built from quadro, row and column, followed by the first-module suffix
	// "00000001".
	String codice=quadro+Util.formNum(3, nRiga)+colonna+"00000001";
	
	// calcolo l'addizionale regionale.

	long _calcolato=ar.calcolaAddizionaleRegionale();

	// Example for RL: withheld 500 and computed 300 give 200, while computed 600 gives 0. For
	// province BZ the computed amount is zeroed first, so the whole amount withheld is written.
	if (quadro.equals("RL")) {
		// per Bolzano 0
		if (provincia_residenza.equals("BZ"))
			_calcolato=0l;
		// nel quadro RL si indica la differenza positiva
		// tra l'addizionale trattenuta e quella calcolata
		_calcolato=Math.max(0, addizionale_trattenuta-_calcolato);
	}
	
	// si provvede a inserire il valore calcolato.
	inserisciCampo(codice, _calcolato);

	// si controlla se quello finale è uguale a quello calcolato
	// il confronto viene fatto con tolleranza uno
	
	if (Math.abs(L(codice)-_calcolato)>1)
		DIA(d.getInf().CONFERMA,"1018",codice,S(codice),_calcolato);
	
	// non è RL
	if (!quadro.equals("RL")) {
		// l'addizionale regionale deve essere inferiore a circa il 3,35%
		// dell'imponibile ai fini IRPEF maggiorato di 1
		_calcolato=(Math.round(imponibile*0.0335));
		// Example: taxable 30000 gives round(1005.0) = 1005, so 1027 fires only when D(codice)
		// exceeds 1006. This step overwrites _calcolato, so it must stay after the 1018
		// comparison.
		if (D(codice)>_calcolato+1)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),_calcolato);
	}
	}

}
