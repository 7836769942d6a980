/*
 * Validates each row present in the section, for every module and each row from primaRiga to
 * ultimaRiga, and reports problems through DIA. Columns 001, 002, 004 and 005 must exist. Column
 * 003 must exist and hold a date in range. Column 006, when present, must be a year in range.
 * Columns 001 and 002 hold a row and a module number, which liquidaComponente copies into Riga and
 * Modulo before calling condizione.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneCanoniConvenzionali extends Sezione{

	/**
	 * These fields hold the referenced row and module. liquidaComponente sets them just before
	 * calling condizione, which has no other input.
	 */
	protected String Riga = "";
	protected String Modulo = "";
	
	public SezioneCanoniConvenzionali(ContenutoDocumento doc, String tipoSezione, long maxModuli, int primaRiga, int ultimaRiga){
		super(doc, tipoSezione, maxModuli, primaRiga, ultimaRiga);
	}

	protected void liquidaComponente(){
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			String modello = Util.formNum(8, indmod);
			for(int indriga = primaRiga; indriga <= ultimaRiga; indriga++)
			{
				String riga = Util.formNum(3,indriga);
				
				if(doc.dich.esisteQuadroRigaModello(quadro+riga+modello))
				{
					if(!doc.dich.esisteCampo(quadro+riga+"001"+modello))
						DIA(Costanti.CONFERMA,"1016",quadro+riga+"001"+modello,"");

					if(!doc.dich.esisteCampo(quadro+riga+"002"+modello))
						DIA(Costanti.CONFERMA,"1016",quadro+riga+"002"+modello,"");

					Riga = Util.formNum(3,I(quadro+riga+"001"+modello));
					Modulo = Util.formNum(8,I(quadro+riga+"002"+modello));

					// Warning 4430 is considered only when both references are non-zero. For 001=3
					// and 002=1, condizione reads column 002 of row 3, module 1.
					if(D(quadro+riga+"001"+modello) != 0 && D(quadro+riga+"002"+modello) != 0)
					{
						if(condizione())	
							DIA(Costanti.WARNING_CONTROLLI,"4430",quadro+riga+"001"+modello,"");
					}

					// A missing date gives 1016. An invalid date gives 1015 only under ASSISTENZA;
					// otherwise the check falls through to the range test, which gives 1012.
					if(!doc.dich.esisteCampo(quadro+riga+"003"+modello))
						DIA(Costanti.CONFERMA,"1016",quadro+riga+"003"+modello,"");

					else if(!Util.controlloData(S(quadro+riga+"003"+modello)) && Costanti.ASSISTENZA)
						DIA(Costanti.WARNING_CONTROLLI,"1015",quadro+riga+"003"+modello,"");

					else if(!Util.isData1compresatraData2eData3(S(quadro+riga+"003"+modello),"01011995","3101"+(Costanti.ANNO_PRESENTAZIONE+1)))
						DIA(Costanti.WARNING_CONTROLLI,"1012",quadro+riga+"003"+modello,"");

					if(!doc.dich.esisteCampo(quadro+riga+"004"+modello))
						DIA(Costanti.CONFERMA,"1016",quadro+riga+"004"+modello,"");

					if(!doc.dich.esisteCampo(quadro+riga+"005"+modello))
						DIA(Costanti.CONFERMA,"1016",quadro+riga+"005"+modello,"");

					// Column 006 is optional; when present it must lie between 1992 and
					// ANNO_PRESENTAZIONE inclusive.
					if(doc.dich.esisteCampo(quadro+riga+"006"+modello))
						if(D(quadro+riga+"006"+modello) < 1992.0 || D(quadro+riga+"006"+modello) > Costanti.ANNO_PRESENTAZIONE)
							DIA(Costanti.CONFERMA,"1012",quadro+riga+"006"+modello,"");
				}
			}
		}
	}

	/**
	 * Returns false when the referenced column 002 equals 8, 14 or 15, so those values suppress
	 * warning 4430.
	 */
	protected boolean condizione(){
				
		if(D(quadro+Riga+"002"+Modulo) == 8.0 || D(quadro+Riga+"002"+Modulo) == 14.0 || D(quadro+Riga+"002"+Modulo) == 15.0)		
			return false;
		return true;
	}
	
}
