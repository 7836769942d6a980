/*
 * Checks the marital-status field against the office-held code field on the frontispiece and
 * raises diagnostics when they do not fit together. The constructor only stores the two field
 * names. liquidaComponente reads their values through L and I. It emits warning 4111 when a status
 * of 6 or more comes with a code not listed for it. Further messages are raised only in assistance
 * mode.
 */
package it.zallavo.entrate.sco.modRPF2019.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/* 
 * Elaborazione della sezione Altri dati del frontespizio
 */
public class AltriDati extends Sezione {

	private String stato_civile;
	private String codice_carica;
	/*
	 *	Costruttore, matrice dei dati di input
	 */
	public AltriDati(Trace d,
					 ContenutoDocumento doc,
					 String quadro,
					 String stato_civile,
					 String codice_carica) {
		super(d, doc, quadro);
		this.stato_civile	  = stato_civile;
		this.codice_carica	  = codice_carica;
	}

	/**
	 * Picks the allowed codes by row statocivile minus 6, so the status must be at least 6, which
	 * the caller ensures. Status 7 accepts 2, 5 and 11; status 9 is clamped to 8 and accepts 2 and
	 * 11.
	 */
	private boolean codiceCaricaAmmesso(int statocivile, int codiceCarica)
	{
		// codici carica ammessi per ciascuno stato (6, 7, 8)
		int[][] casiAmmessi = {
								// stato 6
								{2,7},
								// stato 7
								{2,5,11},
								// stato 8
								{2,11} };
		// gli stati oltre 8 seguono le regole dello stato 8
		if(statocivile>8)
			statocivile=8;
		int indice=statocivile-6;
		for(int i=0;i<casiAmmessi[indice].length;i++)
			if(codiceCarica==casiAmmessi[indice][i])
				return true;
		return false;

	}

	protected void liquidaComponente()
	{
		String codice;

		codice  = stato_civile;
		// A zero status skips these status-side checks, but the assistance checks below still run.
		if( L(codice) != 0 ) {
			if( L(codice) >= 6 &&
				!codiceCaricaAmmesso(I(codice),I(codice_carica)) )
				DIA(d.getInf().WARNING_CONTROLLI, "4111",restituisciCodiceCampo("XX" + codice),"");
			
			if( d.getInf().ASSISTENZA && L(codice) == 6 && I(codice_carica) == 2 )
				DIA(16, "4112",restituisciCodiceCampo("XX" + codice),"");
			if( d.getInf().ASSISTENZA && (	(I(codice_carica) == 3) 	||
											(I(codice_carica) == 4) 	|| 
											(I(codice_carica) == 5) 	||	
											(I(codice_carica) == 8)))
						DIA(4, "4113",restituisciCodiceCampo("XX" + codice),"");
		}

		// In assistance mode the pairing is also checked from the code side. Code 2 requires
		// status 6, 7 or 8. Code 7 requires status 6 and also a nonzero B183, otherwise 1016 is
		// raised on B183.
		if( d.getInf().ASSISTENZA ){
			if( L(codice_carica) == 2 &&
				L(codice) != 6 && L(codice) != 7 && L(codice) != 8 )
				DIA(d.getInf().WARNING_CONTROLLI, "4111",restituisciCodiceCampo("XX" + codice),"");
			if( L(codice_carica) == 7 && L(codice) != 6 )
				DIA(d.getInf().WARNING_CONTROLLI, "4111",restituisciCodiceCampo("XX" + codice),"");
			if( L(codice_carica) == 7 && L( "B183" ) == 0 )
				DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("XXB183"), "" );
		}
	}
}
