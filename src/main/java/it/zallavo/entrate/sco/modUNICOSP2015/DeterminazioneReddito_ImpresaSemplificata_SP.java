/*
 * Adapts the simplified-business income checks to this model. The constructor re-points inherited
 * cell codes and sets the revenue-total column. The flat-rate check fills RG row 022 with 75
 * percent of row 002 and verifies it, and the revenue check keeps the row 002 columns within that
 * total.
 */
package it.zallavo.entrate.sco.modUNICOSP2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2015.DeterminazioneReddito_ImpresaSemplificata;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class DeterminazioneReddito_ImpresaSemplificata_SP extends DeterminazioneReddito_ImpresaSemplificata{
	
	public DeterminazioneReddito_ImpresaSemplificata_SP(Trace d,ContenutoDocumento doc) {
		super(d,doc);
		quota_plusvalenze_col1="RS008001";
		quota_plusvalenze_col2="RS008002";
		quota_sopravvenienze="RS010001";
		// Column 004 of row 002 holds the total revenue that controlloRicavi compares against.
		colonna_ricavi = "004";
		num_colTotale_riga22=9;
	}
	
	// le colonne della riga 022 valgono il 75 per cento dei corrispondenti importi della riga 002
	protected void controlloRegimeForfetario() {			
		String riga = "022";
		String codice = "RG"+riga+"001"+"00000001";
		// Math.round keeps whole units, so 1001 gives 750.75, which is stored as 751.
		long calcolato = Math.round(L("RG00200200000001") * 0.75);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato, ((InfUnico)d.getInf()).CONFERMA);

		// A positive amount needs the RG000002 flag set; otherwise blocking error 5126 is raised.
		if(L(codice)>0&&I("RG00000200000001")==0)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5126","RG00000200000001",S("RG00000200000001"),"");

		codice = "RG"+riga+"009"+"00000001";
		// Column 009 is computed and checked only when flag RG000004 equals 1.
		if(I("RG00000400000001")==1){
			calcolato = Math.round(L("RG00200400000001") * 0.75);
			inserisciCampo(codice,calcolato);
			controllaMoltiplicazione(codice,calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		}
		
		codice = "RG"+riga+"008"+"00000001";
		calcolato = Math.round(L("RG00200300000001") * 0.75);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato, ((InfUnico)d.getInf()).CONFERMA);

		if(L(codice)>0&&I("RG00000500000001")==0)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5220","RG00000500000001",S("RG00000500000001"),"");		
	}

	protected void controlloRicavi() {
		if(L("RG00000200000001")==0&&L("RG00200200000001")>0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"5217","RG00200200000001",S("RG00200200000001"));

		if(L("RG00000500000001")==0&&L("RG00200300000001")>0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"5218","RG00200300000001",S("RG00200300000001"));

		// ogni colonna non può superare il totale dei ricavi
		if(L("RG00200100000001")>L("RG002"+colonna_ricavi+"00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"5172","RG00200100000001",S("RG00200100000001"));

		if(L("RG00200200000001")>L("RG002"+colonna_ricavi+"00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"5172","RG00200200000001",S("RG00200200000001"));

		if(L("RG00200300000001")>L("RG002"+colonna_ricavi+"00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP,"5172","RG00200300000001",S("RG00200300000001"));
	
		// colonna 2 più colonna 3
		long sommaRicavi = L("RG00200200000001") + L("RG00200300000001");
		// Each column may pass on its own while the sum fails: column 2 = 600 and column 3 = 500
		// against a total of 1000 pass the checks above but give 1100 here, raising 5219 for
		// confirmation.
		if(sommaRicavi>L("RG002"+colonna_ricavi+"00000001"))
			DIA(d.getInf().CONFERMA,"5219","RG002"+colonna_ricavi+"00000001",S("RG002"+colonna_ricavi+"00000001"),sommaRicavi);
	}
}
