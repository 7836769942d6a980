/*
 * Adjusts the inherited ordinary-business income calculation for this model. The constructor
 * points the inherited plusvalenze and sopravvenienze field codes at RS rows and sets the flag and
 * total columns. The forfetario and interessi checks are turned off by empty overrides. The
 * exempt-income check runs a row-50 column check, and the RF057 total is computed, stored and
 * compared before the RedditoImpresa section runs.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.MaggioreSommaColonne;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.DeterminazioneReddito_ImpresaOrdinaria;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.RedditoImpresa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DeterminazioneReddito_ImpresaOrdinaria_PF extends DeterminazioneReddito_ImpresaOrdinaria {

	public DeterminazioneReddito_ImpresaOrdinaria_PF(Trace d, ContenutoDocumento doc) {
		super(d, doc);
		plusvalenze_complessive_col1 = "RS002001";
		plusvalenze_complessive_col2 = "RS002002";
		quota_plusvalenze_col1 = "RS003001";
		quota_plusvalenze_col2 = "RS003002";
		sopravvenienze_complessive = "RS004001";
		quota_sopravvenienze = "RS005001";

		// This flag is passed on to RedditoImpresa when RF057 is settled.
		partecipazione_societa_capitali = true;
		colonna_totale_variazioni_aumento	= 51;
		colonna_totale_variazioni_diminuzione	= 53;
	}

//	nessun controllo sul regime forfetario
	protected void controlloRegimeForfetario() {}

	protected void controlloRedditoEsente(String modulo) { 
		// Long.parseLong throws NumberFormatException if modulo is not numeric.
		Riga r = new MaggioreSommaColonne(d, doc, quadro, 50, Long.parseLong(modulo), 2,  ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);	
		r.liquida();
	}
	
//	nessun controllo sugli interessi indeducibili
	protected void controlloInteressiIndeducibili(String  modulo) {}

	protected void liquidaDeterminazioneRedditoImpresa(String modulo) {
		
		String codice = "RF057001" + modulo;
		// Each code is suffixed with the module. For example, 1000 - 200 + 50 + 300 - 100 = 1050.
		long calcolato = L("RF004001" + modulo) - L("RF005001" + modulo) + L("RF006004" + modulo) + L("RF032001" + modulo) - L("RF056001" + modulo);
		inserisciCampo(codice,calcolato);

		controllaUguaglianza(codice,calcolato,((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		// This runs only after RF057 has been stored, so the section gets the computed amount.
		Sezione sez = new RedditoImpresa(d,doc, "RF",modulo, 57,partecipazione_societa_capitali);
		sez.liquida();
	}
	
	
};
