/*
 * Checks the marital-status field against the office-code field and raises diagnostics. A zero
 * status is a blocking error, a disallowed pair gives warning 4350, and assistance mode adds
 * notices 4078 and 4082.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class AltriDati extends Sezione {
	
	private String stato_civile;
	private String codice_carica;
	
	public AltriDati(Trace d, ContenutoDocumento doc,String quadro,String stato_civile,String codice_carica) {
		super(d, doc,quadro);
		this.stato_civile = stato_civile;
		this.codice_carica = codice_carica;
	}
	// Stati civili 6, 7 e da 8 in su: codici carica ammessi per ciascuno
	private boolean codiceCaricaAmmesso(int statocivile,int codiceCarica){
		// Row 0 is status 6, which allows codes 2 and 7; rows 1 and 2 are status 7 and status 8 or
		// more, which allow codes 2 and 11.
		int[][] casiAmmessi=new int[3][2];
		casiAmmessi[0]=new int[]{2,7};
		casiAmmessi[1]=new int[]{2,11};
		casiAmmessi[2]=new int[]{2,11};
		
		 // Clamping sends any status above 8 to the last row, so 10 gives index 2; the caller
		 // passes only statuses of 6 or more.
		 if(statocivile>8) statocivile=8;
		
		 int indice=statocivile-6;
		
		for(int i=0;i<casiAmmessi[indice].length;i++)
			if(codiceCarica==casiAmmessi[indice][i]) return true;
		
		return false;
	}

	protected void liquidaComponente(){
		String codice = stato_civile;
		
		if (L(codice)==0) {
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"");
		}
		else{
			// Example: status 7 with code 7 is not in {2,11}, so 4350 is raised.
			if (L(codice)>=6&&!codiceCaricaAmmesso(I(codice),I(codice_carica)))
				DIA(d.getInf().WARNING_CONTROLLI, "4350", restituisciCodiceCampo("XX"+codice), "");
			if(d.getInf().ASSISTENZA){
				if(L(codice)==6 && I(codice_carica)==2) DIA( 16, "4078", restituisciCodiceCampo("XX"+codice), "");
				if(d.getInf().ASSISTENZA && (I(codice_carica)==3||I(codice_carica)==4||I(codice_carica)==5||I(codice_carica)==8)) 
					DIA(4, "4082", restituisciCodiceCampo("XX"+codice), "");
			}
		
			if(d.getInf().ASSISTENZA){
				// In assistance mode the check also runs from the code side: code 2 needs status 6
				// to 8, and code 7 needs status 6.
				if(L(codice_carica)==2 && L(codice)!=6&&L(codice)!=7&&L(codice)!=8)
					DIA(d.getInf().WARNING_CONTROLLI, "4350", restituisciCodiceCampo("XX"+codice), "");
				
				if(L(codice_carica)==7 && L(codice)!=6)
					DIA(d.getInf().WARNING_CONTROLLI, "4350", restituisciCodiceCampo("XX"+codice), "");

			}
		}
	}
	
		
 }
