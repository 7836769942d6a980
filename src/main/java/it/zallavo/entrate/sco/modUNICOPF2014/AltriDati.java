/*
 * Runs checks on the civil-status code and the office code given at construction when
 * liquidaComponente runs. An empty status leads to a DIA call with code 1016. A status of 6 or
 * more is matched against a small table of allowed office codes, and a mismatch leads to code
 * 4350. Further status and office pairings are checked only when the ASSISTENZA flag is set.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class AltriDati extends Sezione {
	
	private String stato_civile;
	private String codice_carica;

	public AltriDati (Trace d, ContenutoDocumento doc, String quadro, String stato_civile, String codice_carica) {
		super (d, doc, quadro);
		
		this.stato_civile = stato_civile;
		this.codice_carica = codice_carica;
	}

	/**
	 * Precondition: statocivile must be at least 6, because the row index is statocivile minus 6;
	 * values above 8 share the row for 8. Example: status 7 with office 11 picks row 1, {2, 11},
	 * so the result is true; office 7 gives false.
	 */
	private boolean codiceCaricaAmmesso(int statocivile, int codiceCarica)
	{
		int[][] casiAmmessi = new int[3][];
		casiAmmessi[0] = new int[2];
		casiAmmessi[1] = new int[2];
		casiAmmessi[2] = new int[2];
		
			
		casiAmmessi[0][0] = 2;
		casiAmmessi[0][1] = 7;
		casiAmmessi[1][0] = 2;
		casiAmmessi[1][1] = 11;
		casiAmmessi[2][0] = 2;
		casiAmmessi[2][1] = 11;
		
		if (statocivile > 8 )
		{
			statocivile = 8;
		}
		
		int indice = statocivile -6;
		
		for (int i = 0;  i < casiAmmessi[indice].length; i++)
		{
			if (codiceCarica == casiAmmessi[indice][i])
			{
				return true;
			}
				
		}
		
		return false;	
	}
	
	protected void liquidaComponente () {
		
		
		
		String codice = stato_civile;
		
		if (L(codice) == 0 )
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice),"");
			
		}
		else 
		{
		
			if (L(codice) >= 6 )
			{
				if (!codiceCaricaAmmesso(I(codice),I(codice_carica)) )
				{
					DIA(d.getInf().WARNING_CONTROLLI, "4350", restituisciCodiceCampo("XX"+codice),"");
					
				}
				
			}
			
			if (d.getInf().ASSISTENZA && L(codice) == 6 && I(codice_carica) == 2 ) {
				DIA (16, "4078", restituisciCodiceCampo("XX"+codice),"");
			}
			// Office codes 3, 4, 5 and 8 lead to code 4082 whatever the status is.
			if (d.getInf().ASSISTENZA && (I(codice_carica) == 3 || I(codice_carica) == 4 || I(codice_carica) == 5 || I(codice_carica) == 8)) {
				DIA (4, "4082", restituisciCodiceCampo("XX"+codice),"");
			}
			if (d.getInf().ASSISTENZA) {
				if (L(codice_carica) == 2 && L(codice) != 6 && L(codice) != 7 && L(codice) != 8)
				{
					DIA(d.getInf().WARNING_CONTROLLI, "4350", restituisciCodiceCampo("XX"+codice),"");
				}
				if (L(codice_carica) == 7 && L(codice) != 6 )
				{
					DIA(d.getInf().WARNING_CONTROLLI, "4350", restituisciCodiceCampo("XX"+codice),"");
				}
			}
		}
		
		
		
	}
}
