package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Classe che si occupa di eseguire i controlli e la liquidazione della quarta Sezione del quadro NX.
 * 
 */
public class SezioneIVQuadroNX extends Sezione {

	public SezioneIVQuadroNX(Trace d, ContenutoDocumento doc, long numMaxmod) {
		super(d, doc, "NX", numMaxmod,22,28);
	}

	@Override
	protected void liquidaComponente() {
		long calcolato=0;
		for(int indmod=1;indmod<=getNumMaxMod();indmod++){
			String modulo=Util.formNum(8, indmod);
			for(int indriga=22;indriga<=27;indriga++){
				String riga=Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
					// la prima colonna deve essere presente
					String codice=quadro+Util.formNum(3, indriga)+Util.formNum(3, "001")+Util.formNum(8, indmod);
					if(!doc.dich.esisteCampo(codice))
						DIA(((InfCNM) d.getInf()).CONFERMA,"1016",codice,"");
					// deve essere presente almeno una tra le colonne 002 e 003
					String colonna002Abruzzo=quadro+Util.formNum(3, indriga)+Util.formNum(3, "002")+Util.formNum(8, indmod);
					String colonna003AltriAbruzzo=quadro+Util.formNum(3, indriga)+Util.formNum(3, "003")+Util.formNum(8, indmod);
					if (!doc.dich.esisteCampo(colonna002Abruzzo) && !doc.dich.esisteCampo(colonna003AltriAbruzzo))
						DIA(((InfCNM) d.getInf()).CONFERMA,"4634",colonna002Abruzzo,"");
					// Only column 003 feeds the row 028 total; column 002 is checked for presence
					// only.
					calcolato=calcolato+L(colonna003AltriAbruzzo);
				} 
			}
		}
		// The total of every module is written and checked once, after the module loop.
		String codice="NX02800100000001";
		inserisciCampo(codice,calcolato);

		controllaUguaglianza(codice,calcolato,16);
	}

}
