/*
 * Computes the regional surcharge for one row and column of a declaration frame, writes it into
 * the document and checks it. All constructors chain into the private one, which builds a
 * DatiAddizionaleRegionale calculator. liquidaComponente later asks that calculator for the
 * amount. For frame "RL" the stored value is instead the excess of the amount already withheld
 * over the amount due. Every other frame also gets a blocking check that the declared value stays
 * within 3.35% of the taxable amount.
 */
package it.zallavo.entrate.sco.pf2021;

import it.zallavo.entrate.sco.calcolo2021.DatiAddizionaleRegionale;
import it.zallavo.entrate.sco.calcolo2021.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Riga;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class AddizionaleRegionale extends Riga
{


	/**
	 * Built once in the constructor from the same inputs and read only by liquidaComponente.
	 */
	DatiAddizionaleRegionale ar;
	private long imponibile;
	/**
	 * Non-zero only when passed through the first public constructor; the other two pass 0L and it
	 * is read only for frame "RL".
	 */
	private long addizionale_trattenuta;
	int casiParticolari;
	/**
	 * Column number formatted by Util.formNum(3, ...) and placed between row and suffix in the
	 * field code.
	 */
	String colonna;
	String provincia_residenza;

	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro,
			int indriga, long _imponibile,
			String _provincia_residenza,
			DatiFamiliariAcarico _dati_fac,
			long _addizionale_trattenuta,
			long _cedolare_Secca,
			int _casiParticolari,
			long _imponibile_per_agevolazioni,
			long _imponibile_altro_quadro,
			long _compensi_sportivi,
			int _eta,
			String provinciaAcconto)
	{
		// Column defaults to 2 and the withheld amount is kept.
		this(d, doc, quadro, indriga, 2, _imponibile,
				_provincia_residenza, _dati_fac, _addizionale_trattenuta,
				_cedolare_Secca, _casiParticolari,
				_imponibile_per_agevolazioni,
				_imponibile_altro_quadro,
				_compensi_sportivi,
				_eta, provinciaAcconto);
	}

	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro,
			int indriga, long _imponibile, 
			String _provincia_residenza,
			DatiFamiliariAcarico _dati_fac,
			long _cedolare_Secca,
			int _casiParticolari,
			long _imponibile_per_agevolazioni,
			long _imponibile_altro_quadro,
			long _compensi_sportivi,
			int _eta,
			String provinciaAcconto)
	{
		// Column defaults to 2 and the withheld amount is 0, so for "RL" the result is always 0.
		this(d, doc, quadro, indriga, 2, _imponibile,
				_provincia_residenza, _dati_fac, 0L, _cedolare_Secca,
				_casiParticolari, _imponibile_per_agevolazioni,
				_imponibile_altro_quadro, _compensi_sportivi,
				_eta, provinciaAcconto);
	}

	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro,
			int indriga, int n_colonna, long _imponibile,
			String _provincia_residenza,
			DatiFamiliariAcarico _dati_fac,
			long _cedolare_Secca, int _casiParticolari,
			long _imponibile_per_agevolazioni,
			long _imponibile_altro_quadro, long _compensi_sportivi, int _eta, String provinciaAcconto)
	{
		this(d, doc, quadro, indriga, n_colonna, _imponibile,
				_provincia_residenza, _dati_fac, 0L, _cedolare_Secca,
				_casiParticolari,
				_imponibile_per_agevolazioni, _imponibile_altro_quadro,
				_compensi_sportivi, _eta, provinciaAcconto);
	}
	private AddizionaleRegionale(Trace d, ContenutoDocumento doc, String  quadro,
			int indriga, int n_colonna, long _imponibile, 
			String _provincia_residenza,
			DatiFamiliariAcarico _dati_fac, long _addizionale_trattenuta,
			long _cedolare_Secca, int _casiParticolari, long _imponibile_per_agevolazioni,
			long _imponibile_altro_quadro, long _compensi_sportivi,
			int _eta, String provinciaAcconto)
	{
		super(d, doc, quadro, indriga);
		colonna = Util.formNum(3, n_colonna);
		imponibile = _imponibile;
		addizionale_trattenuta = _addizionale_trattenuta;
		casiParticolari=_casiParticolari;
		provincia_residenza = _provincia_residenza;
		
		// The reference year comes from the trace's info object rather than from a parameter.
		ar = new DatiAddizionaleRegionale(_imponibile, _provincia_residenza,_dati_fac, _cedolare_Secca,
				_casiParticolari, _imponibile_per_agevolazioni, _imponibile_altro_quadro,
				_compensi_sportivi, _eta, d.getInf().getAnnoRiferimento(), doc, provinciaAcconto);
	}

	@Override
	protected void liquidaComponente()
	{
		// Field code is frame, formatted row, formatted column, then the fixed suffix "00000001".
		String codice = quadro + Util.formNum(3, nRiga) + colonna + "00000001";
		
		long calcolato = ar.calcolaAddizionaleRegionale();
		// per il quadro RL si considera l'eccedenza della trattenuta rispetto al dovuto
		if (quadro.equals("RL")){
			// For residence "BZ" the due amount is zeroed, so the whole withheld amount counts as
			// excess.
			if(provincia_residenza.equals("BZ"))
				calcolato = 0;
			// The excess is floored at zero. For example, withheld 500 and due 320 gives 180,
			// while withheld 500 and due 600 gives 0.
			calcolato = Math.max(0,addizionale_trattenuta -calcolato);
		}

		inserisciCampo(codice,calcolato);
		
		// A difference of 1 is tolerated, so rounding gaps do not raise diagnostic 1018.
		if ( Math.abs( this.L(codice) - calcolato ) > 1 )
			DIA(d.getInf().CONFERMA,
					"1018",
					codice,
					S(codice),
					calcolato);

		// Controllo che non ci sia un aumento di aliquota
		// (maggiore di 3.35%).
		
		if ( !quadro.equals( "RL" ) )
		{
			// calcolato is reused as the 3.35% ceiling, so the surcharge value is no longer
			// available below. For example, taxable 10000 gives 335, and a declared value above
			// 336 triggers blocking diagnostic 1027.
			calcolato = (long) Math.round( imponibile * 0.0335 );
			
			if ( D( codice ) > calcolato+1 )
				DIA( d.getInf().BLOCCANTE_NO_BP, 
					"1027",
					codice,
					S( codice ),
					calcolato );
		}
	}
}
