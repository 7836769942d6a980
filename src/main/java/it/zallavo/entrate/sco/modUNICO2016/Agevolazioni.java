package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

	/* Classe per l’analisi delle agevolazioni

	 Input data:
	 ContenutoDocumento doc        documento dichiarazione di riferimento

	 Output:
	 Stampa di eventuali diagnostici
	 */

public class Agevolazioni extends Sezione
{

	// modulo corrente
	long moduloCorrente;

	/**
	 * Builds the checker for one module of the incentives section; the base class keeps the
	 * document, section letter and first row, and this class adds only the module number used in
	 * every field code.
	 */
	public Agevolazioni(
		Trace d,
		ContenutoDocumento doc,
		String quadro,
		long moduloCorrente,
		int primaRiga)
	{
		// The first row is passed to the base class; the loop then also reads the row after it, so
		// both rows must belong to the section.
		super(d, doc, quadro, primaRiga);
		this.moduloCorrente = moduloCorrente;
	}

	/**
	 * Pairs of columns must be filled together: code with amount, date with act number,
	 * renunciation date with returned amount. Dates are compared only when the field exists in the
	 * document.
	 */
	protected void liquidaComponente()
	{
		String codiceCampo;
		String riga;

		String t1; // numero del modulo corrente formattato su 8 cifre

		// The module number is padded to 8 digits, e.g. module 3 becomes "00000003", which becomes
		// the tail of each field code.
		t1 = Util.formNum(8, moduloCorrente);

		// Solo due righe contengono dati relativi alle agevolazioni

		for (int r = primaRiga; r <= primaRiga + 1; r++)
		{
			// Row numbers are padded to 3 digits, so row 5 becomes "005" and a field code reads
			// section + row + column + module, e.g. section + "005" + "002" + "00000003".
			riga = Util.formNum(3, r);

			// Codice agevolazione
			codiceCampo = quadro + riga + "001" + t1;

			// Controllo che se c'è l'importo sia presente la casella

			if (L(quadro + riga + "002" + t1) != 0)
				controllaCampoObbligatorio(codiceCampo);

			// verifico se esiste l'elemento per gestire in modo opportuno  

			if (doc.esisteCampo(quadro + riga + "003" + t1))
				controllaDataMaggioreData2(
					codiceCampo,
					S(quadro + riga + "003" + t1),
					d.getInf().CONFERMA);

			// Importo   
			codiceCampo = quadro + riga + "002" + t1;

			// Controllo che se c'è il codice sia presente anche l'importo

			if (L(quadro + riga + "001" + t1) != 0)
				controllaCampoObbligatorio(codiceCampo);

			// Data agevolazione
			codiceCampo = quadro + riga + "003" + t1;

			// Controllo che se c'è il numero atto sia presente anche la data

			if (L(quadro + riga + "004" + t1) != 0)
				controllaCampoObbligatorio(codiceCampo);

			// verifico se esiste l'elemento per gestire in modo opportuno  

			if (doc.esisteCampo(quadro + riga + "005" + t1))
				controllaDataMaggioreData2(
					codiceCampo,
					S(quadro + riga + "005" + t1),
					d.getInf().CONFERMA);

			// Numero atto   
			codiceCampo = quadro + riga + "004" + t1;

			// Controllo che se c'è la data sia presente anche il numero atto

			if (L(quadro + riga + "003" + t1) != 0)
				controllaCampoObbligatorio(codiceCampo);

			// Data rinuncia
			codiceCampo = quadro + riga + "005" + t1;

			// Controllo che se c'è l'importo restituito sia presente anche la rinuncia

			if (L(quadro + riga + "006" + t1) != 0)
				controllaCampoObbligatorio(codiceCampo);

			// Importo restituito
			codiceCampo = quadro + riga + "006" + t1;

			// Controllo che se c'è la rinuncia sia presente anche l'importo

			if (L(quadro + riga + "005" + t1) != 0)
				controllaCampoObbligatorio(codiceCampo);

		} // fine loop righe

	}

}
