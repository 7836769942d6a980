/*
 * Applies the parent class's ordinary-business income checks to this model. The constructor points
 * inherited cell codes at RS and RJ cells. The flat-rate check compares RF row 009 with a quarter
 * of coded RF055 amounts, and the exempt-income check runs a row-50 column comparison. Two
 * inherited checks are replaced by empty bodies.
 */
package it.zallavo.entrate.sco.modUNICOSP2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modUNICO2015.DeterminazioneReddito_ImpresaOrdinaria;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class DeterminazioneReddito_ImpresaOrdinaria_SP extends DeterminazioneReddito_ImpresaOrdinaria{

	public DeterminazioneReddito_ImpresaOrdinaria_SP(Trace d,ContenutoDocumento doc) {
		super(d,doc);	
		// Re-points the inherited cell codes so the parent's checks read this model's RS and RJ
		// cells.
		plusvalenze_complessive_col1 = "RS007001";
		plusvalenze_complessive_col2 = "RS007002";
		quota_plusvalenze_col1="RS008001";
		quota_plusvalenze_col2="RS008002";
		sopravvenienze_complessive = "RS009001";
		quota_sopravvenienze="RS010001";
		reddito_imprese_marittime="RJ015002";
	}

	protected void controlloRegimeForfetario() {
		String codice = "RF00900100000001";
		long limite=0,test=0;
		String valore="";
		limite=0;

		// The code-8 check runs only when this flag is 1, while the code-42 check below always
		// runs.
		if(L("RF00000400000001")==1){
			// somma degli importi (colonne pari) associati al codice 8 (colonne dispari)
			for(int i=1;i<=36;i+=2){
				// Codes sit in the odd columns 001 to 035 and amounts in the next even column;
				// with 003 = 8 and 004 = 1000 the limit is 1000, so RF009 column 1 must be at
				// least 250.
				valore = "RF055"+Util.formNum(3,i)+"00000001";
				if(L(valore)==8)
					limite = limite + L("RF055"+Util.formNum(3,i+1)+"00000001");
			}			
			test = L(codice);
			if(test<(limite*0.25)) // percentuale non corretta
				DIA(((InfUnico)d.getInf()).CONFERMA, "5190", codice,"","");
		}

		// somma degli importi (colonne pari) associati al codice 42 (colonne dispari)
		limite=0;
		for(int i=1;i<=36;i+=2){
			valore = "RF055"+Util.formNum(3,i)+"00000001";
			if(L(valore)==42)
				limite = limite + L("RF055"+Util.formNum(3,i+1)+"00000001");
		}
		test = L(codice);
		if(test<(limite*0.25)) // percentuale non corretta
			DIA(((InfUnico)d.getInf()).CONFERMA, "5216", codice,"","");
	}

	protected void controlloRedditoEsente() {
		// Runs a MaggioreSommaColonne on row 50 with argument 2 and blocking severity.
		Riga r = new MaggioreSommaColonne(d,doc,quadro,50,2, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		r.liquida();
	}

	/**
	 * The empty overrides mean these inherited checks do nothing for this model.
	 */
	protected void controlloRedditoRideterminato() {} 

	protected void controlloInteressiIndeducibili() {} 
}
