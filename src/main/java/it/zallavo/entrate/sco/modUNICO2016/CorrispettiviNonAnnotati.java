package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

	/* 
	 Classe preposta all'analisi dei corrispettivi non annotati nelle scritture contabili
	
	 Input data:
	 ContenutoDocumento doc    documento dichiarazione di riferimento
	 String      quadro        lettera del quadro contenente le informazioni da analizzare
	 int         riga          riga di analisi nell'array lay out
	
	*/
public class CorrispettiviNonAnnotati extends Sezione
{

	/**
	 * Module number as an already padded string, 8 characters long like the default "00000001",
	 * because it is appended directly to the field codes.
	 */
	String moduloCorrente;

	public CorrispettiviNonAnnotati(Trace d, ContenutoDocumento doc, String quadro, int riga)
	{
		// With no module given, the first module is assumed.
		this(d, doc, quadro, "00000001", riga);
	}

	public CorrispettiviNonAnnotati(
		Trace d,
		ContenutoDocumento doc,
		String quadro,
		String moduloCorrente,
		int riga)
	{
		super(d, doc, quadro, riga);
		this.moduloCorrente = moduloCorrente;
	}

	protected void liquidaComponente()
	{
		// Di cui per Studi di Settore
		String dicuiStudi =
			new StringBuilder(String.valueOf(quadro)).
				append(Util.formNum(3, primaRiga)).
				append("001").
				append(moduloCorrente).toString();
		// Totale corrispettivi non annotati
		String totali =
			new StringBuilder(String.valueOf(quadro)).
				append(Util.formNum(3, primaRiga)).
				append("003").
				append(moduloCorrente).toString();
				
		// The part for the sector studies cannot exceed the total; both come from the same row,
		// columns 001 and 003. Equal values pass.
		if (L(totali) < L(dicuiStudi))
			DIA(
				d.getInf().BLOCCANTE_NO_BP,
				"1417",
				dicuiStudi,
				S(dicuiStudi),
				S(totali));
	}
}
