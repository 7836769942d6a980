package it.zallavo.entrate.sco.modUNICOSE2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class RigaDeduzioneACE extends Riga{
	
	public RigaDeduzioneACE(Trace d, ContenutoDocumento doc,
			String quadro, int n_riga, long numMaxMod) {
		super(d, doc, quadro, n_riga, numMaxMod);
	}

	protected void preliquidaComponente(){
	
		// The totals on module 1 are zeroed before the liquidation pass, so absent fields read as
		// 0 and not as missing.
		inserisciCampo(quadro + riga+ "003"+"00000001",0.0);
		inserisciCampo(quadro + riga+ "004"+"00000001",0.0);
		inserisciCampo(quadro + riga+ "007"+"00000001",0.0);
		inserisciCampo(quadro + riga+ "008"+"00000001",0.0);
		inserisciCampo(quadro + riga+ "013"+"00000001",0.0);
		
		
	}
	
	protected void liquidaComponente(){

		String codice;
		int indmod;		
		long calcolato;
		long comodo=0;
		
		/*RD001001	Eccedenza aiuto alla crescita economica ACE del periodo precedente
		RD001002	Variazioni in aumento*/
		long totale_attribuiti=0;
		long totale_ceduti=0;
		String modulo;
		// Fields 001 and 002 must appear together on each module. Whichever one is missing is
		// reported as blocking.
		for(indmod=1;indmod<=nMod;indmod++){
			
			modulo=Util.formNum(8, indmod);
		
			if(doc.esisteCampo(quadro + riga+"002"+modulo)){
				codice=quadro + riga+"001"+modulo;
				if(!doc.esisteCampo(codice)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
				totale_attribuiti=totale_attribuiti+L(quadro + riga+"002"+modulo);
			}
					
			
			/*RD001003	Variazioni in diminuzione*/
			//non gestita
			
			/*RD001004	Totale  variazioni in aumento e/o in diminuzione.
			 * Il campo è presente solo nella colonna con l'ammontare complessivo.
			 * Indicare il totale delle variazioni in aumento e/o in diminuzione
				ACE attribuite */
			if(doc.esisteCampo(quadro + riga+"001"+modulo)){
				codice=quadro + riga+"002"+modulo;
				if(!doc.esisteCampo(codice)){
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
			}

		}
		codice=quadro + riga+"003"+"00000001";
		calcolato=totale_attribuiti;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		
		/*RD001005	Utilizzo ACE dell'anno precedente
		RD001006	Quota dell'anno riportata dal prospetto
		RD001007	Quota eccedente dell'anno precedente
		 */
		//non gestite
		
		//RD001008	Totale  utilizzo ACE	
		codice=quadro + riga+"004"+"00000001";
		// The ACE use is capped at the sum of the listed RN, RH and PN income fields. A negative
		// sum is treated as 0, so the whole total carries over. For example, a total of 500
		// against income of 200 leaves 300.
		comodo=Math.min(L(quadro + riga+"003"+"00000001"),
				L("RN00300100000001")+L("RN00400100000001")+L("RN00600100000001")+
				L("RN00700100000001")+L("RH01400200000001") + L("PN00100300000001")+
				L("PN01000100000001"));
		if (comodo<0) {
			comodo=0;
		}
		// The residue is clamped at 0. The comparison that follows is made against the recomputed
		// value.
		calcolato=L(quadro + riga+"003"+"00000001")-comodo;
		if(calcolato<0){
			calcolato=0;
		}
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		/*RS002001	Aiuto alla crescita economica utilizzato nel quadro RN
		RS002002	Aiuto alla crescita economica utilizzato nel quadro RH
		RS002003	Aiuto alla crescita economica utilizzato nel quadro P RS
		RS002004	Totale utilizzo ACE da indicare nel rigo RS38 colonna 5
		*/
		//non gestite
		
	}

}
