/*
 * Extends the inherited overtime component by filling columns 008 to 011 of the current rigo once
 * the inherited liquidation has run. After each column is inserted, the value read back is
 * compared with the computed one, and a mismatch raises DIA code 1018. A positive column 006 makes
 * the four columns plain copies of columns 002 and 003 or zeros. Otherwise a 10% tax on at most
 * 3000 is worked out and split into a debit or a credit. preliquidaComponente deletes those same
 * four columns from rigo 004.
 */
package it.zallavo.entrate.sco.modUNICOPF2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.pf2015.LavoroStraordinario;

public class LavoroStraordinarioPF extends LavoroStraordinario {

	public LavoroStraordinarioPF(Trace d, ContenutoDocumento doc, String quadro,
			int nRiga, boolean dichiarazione_integrativa) {
		super(d, doc, quadro, nRiga, dichiarazione_integrativa);
	}

	protected void liquidaComponente()
	{
		// Runs the inherited liquidation before the columns below are derived.
		super.liquidaComponente();
		
		long calcolato = 0;
		
		// Every code is quadro + riga + three-digit column + the fixed suffix 00000001; a column
		// 006 value of 1 takes this branch, while zero or a negative value takes the else.
		if (L(quadro+riga+"006"+"00000001") > 0) {
			// Colonna 008 = colonna 002
			String codice = quadro+riga+"008"+"00000001";
			calcolato = L(quadro+riga+"002"+"00000001");
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato)
				DIA(16, "1018", codice, S(codice), calcolato);

			// Colonna 009 = 0
			codice = quadro+riga+"009"+"00000001";
			calcolato = 0;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

			// Colonna 010 = 0
			codice = quadro+riga+"010"+"00000001";
			calcolato = 0;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			
			// Colonna 011 = colonna 003
			codice = quadro+riga+"011"+"00000001";
			calcolato = L(quadro+riga+"003"+"00000001");
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			
		}
		else {
			// Parte della colonna 002 oltre la soglia di 3000
			String codice = quadro+riga+"008"+"00000001";
			// Only the excess over 3000 is kept: column 002 at 3500 gives 500, while 2000 gives
			// -1000, which is clamped to 0.
			calcolato = L(quadro+riga+"002"+"00000001") - 3000;
			if (calcolato<0) calcolato = 0;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			
			// Parte residua della soglia di 3000
			codice = quadro+riga+"009"+"00000001";
			// Example: column 002 at 2000 and column 005 at 500 leave 500, which is then capped at
			// columns 001 + 004, so with those summing to 400 the result is 400.
			calcolato = 3000 - L(quadro+riga+"002"+"00000001") - L(quadro+riga+"005"+"00000001");
			if (calcolato<0) calcolato = 0;
			// Limitata alla somma delle colonne 001 e 004
			calcolato = Math.min(calcolato, 
					L(quadro+riga+"001"+"00000001") + L(quadro+riga+"004"+"00000001"));
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
	
			// Imposta al 10% sulla base imponibile, fino a 3000
			long base_imponibile = Math.min(3000, 
					L(quadro+riga+"002"+"00000001") + L(quadro+riga+"005"+"00000001") + L(quadro+riga+"009"+"00000001"));
			// Math.round of 290.0 gives 290; with column 003 at 250 the difference of 40 becomes
			// debito, and a difference of zero leaves both debito and credito at 0.
			long imposta_dovuta = Math.round(base_imponibile * 0.10);
			long differenza = imposta_dovuta - L(quadro+riga+"003"+"00000001");
			long credito = 0;
			long debito = 0;
			
			if (differenza>0)
				debito = differenza;
			else
				credito = Math.abs(differenza);
			
			// Debito
			codice = quadro+riga+"010"+"00000001";
			calcolato = debito;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
			
			// Credito
			codice = quadro+riga+"011"+"00000001";
			calcolato = credito;
			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
		}
	}
	
	/**
	 * The loop runs c from 8 to 11, formatted to width 3, and deletes those columns for rigo 004
	 * of this quadro.
	 */
	protected void preliquidaComponente() {
		// Elimina le colonne da 008 a 011 del rigo 004
		for (int c=8;c<=11;c++)
			doc.dich.eliminaQuadroRigaColonna(quadro, "004", Util.formNum(3, c));
	}

}
