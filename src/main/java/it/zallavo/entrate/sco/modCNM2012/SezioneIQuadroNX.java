package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Classe che si occupa di eseguire i controlli e la liquidazione della Sezione I del quadro NX.
 * 
 */
public class SezioneIQuadroNX extends Sezione {

	@Override
	protected void liquidaComponente() {
		long calcolato=0;
		double tot005;
		for(int indmod=1;indmod<=getNumMaxMod();indmod++){
			String modulo=Util.formNum(8, indmod);
			// Rows 1 to 6 are the detail rows; row 007 holds the total of column 005.
			for(int indriga=1;indriga<=6;indriga++){
				String riga=Util.formNum(3,indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro+riga+modulo)){
					// la colonna 1 deve essere presente
					String codice=quadro+Util.formNum(3, indriga)+Util.formNum(3, "001")+Util.formNum(8, indmod);
					// This checks for presence with esisteCampo, not a nonzero value, so an
					// explicit zero passes.
					if(!doc.dich.esisteCampo(codice))
						DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP,"1016",codice, "");
					// con l'importo compilato devono esserci anche le colonne 2 e 3
					if(L(quadro+riga+"004"+modulo)!=0){
						if (L(quadro + riga + "002" + modulo) == 0)
							DIA(((InfCNM) d.getInf()).CONFERMA, "1016", quadro + riga + "002" + modulo, "");
						if (L(quadro + riga + "003" + modulo) == 0)
							DIA(((InfCNM) d.getInf()).CONFERMA, "1016", quadro + riga + "003" + modulo, "");
					}
					// con la colonna 1 compilata deve esserci la colonna 4 o la colonna 5
					if (L(quadro + riga + "004" + modulo) == 0
							&& L(quadro + riga + "005" + modulo) == 0
							&& L(quadro + riga + "001" + modulo) != 0)
						DIA(((InfCNM) d.getInf()).CONFERMA,"5800",quadro + riga + "004" + modulo,"");	

					// controllo sui limiti dell'importo in base al codice della colonna 2
					if(L(quadro + riga + "002" + modulo)==1
							&& L(quadro + riga + "004" + modulo)>181818)
						DIA(((InfCNM) d.getInf()).CONFERMA,"5787",quadro + riga + "004" + modulo,"");	
					// Amount ceilings depend on the code in column 002: 1 allows up to 181818, 2
					// and 3 up to 109091, and 4 and 5 up to 54545.
					if((L(quadro + riga + "002" + modulo)==2 || L(quadro + riga + "002" + modulo)==3)
							&& L(quadro + riga + "004" + modulo)>109091)
						DIA(((InfCNM) d.getInf()).CONFERMA,"5788",quadro + riga + "004" + modulo,"");	
					if((L(quadro + riga + "002" + modulo)==4 || L(quadro + riga + "002" + modulo)==5)
							&& L(quadro + riga + "004" + modulo)>54545)
						DIA(((InfCNM) d.getInf()).CONFERMA,"5789",quadro + riga + "004" + modulo,"");	
					// controllo sul campo anno
					if(L(quadro + riga + "003" + modulo) != 0
							&& L(quadro + riga + "003" + modulo) != 2007
							&& L(quadro + riga + "003" + modulo) != 2008
							&& L(quadro + riga + "003" + modulo) != 2009
							&& L(quadro + riga + "003" + modulo) != 2010
							&& L(quadro + riga + "003" + modulo) != 2011
							&& L(quadro + riga + "003" + modulo) != 2012) 
						DIA(((InfCNM) d.getInf()).CONFERMA,"1020",quadro + riga + "003" + modulo,"");	
					// con il codice 5 l'anno deve essere 2012
					if(L(quadro + riga + "002" + modulo)==5 
							&& L(quadro + riga + "003" + modulo)!=2012) 
						DIA(((InfCNM) d.getInf()).CONFERMA,"4645",quadro + riga + "003" + modulo,"");	
				}
				// Column 005 is read for every row in range even when the row is absent, so
				// missing rows simply contribute whatever D returns.
				tot005=D("NX"+riga+"005" + modulo);
				// totale somma colonna 005
				calcolato=(long)(calcolato+tot005);
			}
		}
		String codice="NX00700100000001";
		// controllo sul totale somma colonna 005
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,((InfCNM) d.getInf()).BLOCCANTE_NO_BP);
	}

	public SezioneIQuadroNX(Trace d, ContenutoDocumento doc, long numMaxmod) {
		super(d, doc, "NX", numMaxmod,1,7);
	}

}
