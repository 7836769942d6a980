/*
 * Adapts the simplified-business income determination: the constructor fixes the ricavi column at
 * 005 and points the quote fields at RS rows 008 and 010. controlloRicavi flags each of RG002
 * columns 1 to 4 that exceeds the column-005 total, then asks for confirmation when columns 2 to 4
 * together exceed it. controlloReddito computes the abbattimento from RS row 410 with the RG
 * sample code and passes it, with row 25, to RedditoImpresa.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.DeterminazioneReddito_ImpresaSemplificata;
import it.zallavo.entrate.sco.modRedditi2020.RedditoImpresa;
import it.zallavo.entrate.sco.modRedditi2020.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DeterminazioneReddito_ImpresaSemplificata_SP extends DeterminazioneReddito_ImpresaSemplificata {
	public DeterminazioneReddito_ImpresaSemplificata_SP(Trace d, ContenutoDocumento doc, boolean impresaSociale) {
		super(d, doc, true, impresaSociale, "005");
		quota_plusvalenze_col1 = "RS" + "008001";
		quota_plusvalenze_col2 = "RS" + "008002";
		quota_sopravvenienze = "RS"  + "010001";
		// The assignment comes after the super call, so the checks below always use column 005
		// whatever the parent set.
		colonna_ricavi = "005";
	}
	public DeterminazioneReddito_ImpresaSemplificata_SP(Trace d, ContenutoDocumento doc, boolean usaWarning, boolean impresaSociale) {
		this(d, doc, impresaSociale);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void controlloRicavi(String modulo) {
		// Each column is compared on its own with the total, and column 1 is checked here but
		// takes no part in the sum below.
		if (L("RG" + "00200100000001") > L("RG" + "002"+colonna_ricavi + "00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5172", "RG"+"00200100000001", S("RG"+"00200100000001"));
		if (L("RG" + "00200200000001") > L("RG" + "002"+colonna_ricavi + "00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5172", "RG"+"00200200000001", S("RG"+"00200200000001"));
		if (L("RG" + "00200300000001") > L("RG" + "002"+colonna_ricavi + "00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5172", "RG"+"00200300000001", S("RG"+"00200300000001"));
		if (L("RG" + "00200400000001") > L("RG" + "002"+colonna_ricavi + "00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5172", "RG"+"00200400000001", S("RG"+"00200400000001"));
		
		// Example: columns 2 to 4 of 40, 30 and 40 against a total of 100 give 110 and raise
		// confirmation 5219 with the sum attached, even though no single column exceeded the
		// total.
		long sommaRicavi = L("RG" + "00200200000001") + L("RG" + "00200300000001") + L("RG" + "00200400000001");
		if (sommaRicavi > L("RG" + "002"+colonna_ricavi + "00000001"))
			DIA(d.getInf().CONFERMA, "5219", "RG" + "002"+colonna_ricavi + "00000001", S("RG" + "002"+colonna_ricavi + "00000001"), sommaRicavi );
	}

	@Override
	protected void controlloReddito(String modulo) {
	    DatiAgevolazioneCampione datiAgevolazioneCampione = new DatiAgevolazioneCampione(doc);
	    long importo_abbattimento = datiAgevolazioneCampione.calcImportoAbbattimento(
	    		"RS", 410, 
	    		TipologiaRedditiCampione.COD_QUADRORG, 
	    		TipologiaRedditiCampione.values());
	    
	    // This follows the same flow as the ordinary variant, but on RG row 25.
	    Sezione sez = new RedditoImpresa(d, doc, "RG", modulo, 25,
	    		partecipazione_societa_capitali, 
	    		importo_abbattimento);
		sez.liquida();
	}
}
