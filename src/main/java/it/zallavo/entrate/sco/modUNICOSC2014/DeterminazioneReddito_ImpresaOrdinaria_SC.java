/*
 * Adapts the inherited ordinary-business income rules to this model. The constructor repoints
 * inherited box-code fields to RS and RJ codes once super(d,doc) has returned. Two checks are
 * switched off by empty overrides, and two are redefined on fixed RF and RS codes.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2015.DeterminazioneReddito_ImpresaOrdinaria;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class DeterminazioneReddito_ImpresaOrdinaria_SC extends DeterminazioneReddito_ImpresaOrdinaria {

	public DeterminazioneReddito_ImpresaOrdinaria_SC(Trace d,ContenutoDocumento doc){
		super(d,doc);
		plusvalenze_complessive_col1="RS126001";
		plusvalenze_complessive_col2="RS126002";
		quota_plusvalenze_col1="RS127001";
		quota_plusvalenze_col2="RS127002";
		sopravvenienze_complessive="RS128001";
		quota_sopravvenienze="RS129001";
		reddito_imprese_marittime="RJ015001";
		partecipazione_societa_capitali=true;
	}//costruttore
	
	protected void controlloRegimeForfetario(){
	}

	protected void controlloInteressiIndeducibili(){
		String codice;
		long calcolato;
		codice="RF01500100000001";
		// For example, 1000 in RF121 column 3 and 400 in RF118 column 2 give 600 to
		// getValoreSePositivo. A value in RF015 column 1 below that result raises 5023 at CONFERMA
		// level.
		calcolato = getValoreSePositivo(L("RF12100300000001")-L("RF11800200000001"));
		if(L(codice)<calcolato){
			DIA(((InfUnico)d.getInf()).CONFERMA,
				"5023",
				codice,S(codice),calcolato);
		}
	}//controlloInteressiIndeducibili

	protected void controlloRedditoEsente(){
		String codice;
		long reddito_esente;
		// The checked column comes from the inherited codice_colonna_reddito_esente, while the
		// running sum starts from column 1 of RF050.
		codice = "RF050" + codice_colonna_reddito_esente + "00000001";
		reddito_esente=L("RF05000100000001");
		// Each RS module m adds its column 6 values of rows 70, 71 and 72, with the code suffix
		// built by Util.formNum(8,m). When there are no RS modules the loop is skipped and only
		// RF050 column 1 is compared.
		for(int m=1;m<=doc.dich.maxModuliDaQuadro("RS");m++){
			reddito_esente = reddito_esente 
				+ L("RS070006" + Util.formNum(8,m) )
				+ L("RS071006" + Util.formNum(8,m) )
				+ L("RS072006" + Util.formNum(8,m) );
		}//for
		if(L(codice)<reddito_esente){
			DIA(rcAppoBloccante,
				"5084",
				codice,S(codice),reddito_esente);
		}
	}//controlloRedditoEsente

	protected void controlloRedditoRideterminato(){
	}

}// classe
