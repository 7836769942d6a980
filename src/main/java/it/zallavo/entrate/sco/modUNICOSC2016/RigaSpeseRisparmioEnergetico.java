package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaSpeseRisparmioEnergetico extends Riga {

	public RigaSpeseRisparmioEnergetico(Trace _d, ContenutoDocumento _doc, String _quadro, int _nRiga, long _nMod){
		super(_d, _doc, _quadro, _nRiga, _nMod);
	}
	
	/**
	 * controlla che, se e' compilato almeno uno dei campi id1 o id2, sia compilato anche il campo id
	 */
	protected void controllaZoneSismiche(String id, String id1, String id2, int codErr, String I) {
		
		// An L value of zero counts as not filled, so id becomes required when id1 or id2 holds a
		// positive value; error 1016 is raised on id.
		if (L(id + I) == 0) {
			if ((L(id1 + I) > 0) || (L(id2 + I) > 0)) {
				DIA(codErr, "1016", id + I, S(id + I));
			}
		}
	}
	
	protected void controllaPeriodo(String id, String periodo, int codErr, String I) {
		
		long annoDiRiferimento = L(periodo + I);
		
		// A positive id requires the year in periodo to equal ANNO_MODELLO minus one, otherwise
		// 5638 is raised.
		if (L(id + I) > 0) {
			if (annoDiRiferimento != (((InfUnico)d.getInf()).ANNO_MODELLO - 1)) {
				DIA(codErr, "5638", id + I, S(id + I));
			}
		} 
	}
	
	
	protected void liquidaComponente() {
		
		
		
		String annoDiRiferimento=null;
		String id1=null;
		String id2=null;
		String id;
		
		long limite=0;
		String nR= Util.formNum(3, nRiga);
		boolean esisteAlmenoUnCampo=false;
		for (int m=1; m<=nMod; m++) {	
			String I= Util.formNum(8, m);
			// controlli sul riquadro dei campi 001, 002 e 004
			String[] arrayCampi ={quadro + nR+"001",quadro + nR+"002",quadro + nR+"004"};
			esisteAlmenoUnCampo=controllaEsistenzaDiAlmenoUnCampo(I,arrayCampi);
			if (esisteAlmenoUnCampo){
				controllaCampiObbligatori(I,arrayCampi);
				
				id =quadro + nR+"002"+I;
				if (!doc.esisteCampo(id)){
					//1016	Campo obbligatorio debitamente compilato
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "1016",id,"");
				}

				// Field 001 equal to 5 together with a 002 below 2012 raises 4214 at CONFERMA
				// level only.
				if (L(quadro + nR+"001"+I)==5 && L(id)<2012) {
					DIA(((InfUnico)d.getInf()).CONFERMA, "4214", id, S(id));
				}
				
				// A positive 003 requires 002 to be the year before ANNO_MODELLO.
				id =quadro + nR+"003";
				annoDiRiferimento= quadro + nR+"002";       
				
				controllaPeriodo(id, annoDiRiferimento, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, I);


				// The cap on 004 depends on 001: 1 gives 181818, below 4 gives 109091, and 4 or 5
				// gives 54545. Any other value keeps limite from the previous module, or 0 on the
				// first. For example, 001 = 3 with 004 = 120000 raises 1027.
				id =quadro + nR+"004"+I;
				if (L(quadro + nR+"001"+I)==1)
					limite=181818;
				else{
					if (L(quadro + nR+"001"+I)<4)
						limite=109091;
					else{
						if (L(quadro + nR+"001"+I)==4 || L(quadro + nR+"001"+I)==5)
							limite=54545;
					}
				}
				if (L(id)>limite) {
					DIA(((InfUnico)d.getInf()).CONFERMA, "1027", id, S(id), limite);
				}
			}
			
			// controlli sul riquadro dei campi 005, 006 e 007
			String[] arrayCampi2 ={quadro + nR+"005",quadro + nR+"006",quadro + nR+"007"};
			esisteAlmenoUnCampo=controllaEsistenzaDiAlmenoUnCampo(I,arrayCampi2);
			if (esisteAlmenoUnCampo){
				// Only 005 and 007 are mandatory here; 006 is checked only through the cross-field
				// rules below.
				String[] arrayCampi3 ={quadro + nR+"005",quadro + nR+"007"};
				controllaCampiObbligatori(I,arrayCampi3);
				
				id =quadro + nR+"005";
				id1= quadro + nR+"006";
				id2= quadro + nR+"007";
				
				// Each of 005 and 007 is required when either of the other two is positive, and a
				// positive 006 needs 005 to be the year before ANNO_MODELLO.
				controllaZoneSismiche(id, id1, id2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, I);
				
				id =quadro + nR+"006";
				annoDiRiferimento= quadro + nR+"005";
				
				controllaPeriodo(id, annoDiRiferimento, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, I);
				
				id =quadro + nR+"007";
				id1= quadro + nR+"005";
				id2= quadro + nR+"006";

				controllaZoneSismiche(id, id1, id2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP, I);
			}		
		}
	}

}
