/*
 * Adapts the ordinary-business income check for the SP form. The constructor points inherited
 * field codes at RS and RJ rows. controlloRegimeForfetario compares RF009 column 1 with a quarter
 * of coded amounts in RF055. controlloRedditoEsente delegates to a MaggioreSommaColonne rule. Two
 * inherited checks are replaced with empty bodies.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modUNICO2015.DeterminazioneReddito_ImpresaOrdinaria;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class DeterminazioneReddito_ImpresaOrdinaria_SP extends
		DeterminazioneReddito_ImpresaOrdinaria {

	public DeterminazioneReddito_ImpresaOrdinaria_SP(Trace d,
			ContenutoDocumento doc) {
		super(d, doc);
		plusvalenze_complessive_col1 = "RS007001";
		plusvalenze_complessive_col2 = "RS007002";
		quota_plusvalenze_col1       = "RS008001";
		quota_plusvalenze_col2       = "RS008002";
		sopravvenienze_complessive   = "RS009001";
		quota_sopravvenienze         = "RS010001";
		reddito_imprese_marittime    = "RJ015002";
	}
	
	protected void controlloRegimeForfetario( ) {
		String codice = "RF"+"009"+"001"+"00000001";
		long limite = 0;
		String rigaCorrente = "";
		limite = 0;
		// The comparison runs only when RF000 column 4 is 1; otherwise nothing happens.
		if( L( "RF"+"000"+"004"+"00000001" ) == 1 ) {
			// somma le colonne pari delle coppie con codice 8 nel rigo RF055
			for( int indCol = 1; indCol <= 36; indCol += 2 ) {
				rigaCorrente = "RF" + "055" + Util.formNum( 3, indCol ) + "00000001";
				if( L( rigaCorrente ) == 8 )
					limite += L("RF"+"055"+Util.formNum(3,indCol+1)+"00000001");
			}
			if( L( codice ) < limite * 0.25 )
				DIA( ( (InfUnico) d.getInf() ).CONFERMA, "5190", codice, "", "" );
			return;
		}
	}

	protected void controlloRedditoEsente( ) {
		// Builds a MaggioreSommaColonne rule with 50 and 2 on the current quadro, reporting at
		// BLOCCANTE_NO_BP.
		Riga r = new MaggioreSommaColonne(d, doc, quadro, 50, 2, ( (InfUnico) d.getInf() ).BLOCCANTE_NO_BP);
		r.liquida();
		
	}
	
	/**
	 * Empty override, so the parent's version of this check never runs for SP.
	 */
	protected void controlloRedditoRideterminato( ) {
	}


	protected void controlloInteressiIndeducibili( ) {
	}
}
