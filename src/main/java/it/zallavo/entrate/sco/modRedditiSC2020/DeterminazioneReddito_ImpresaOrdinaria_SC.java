package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.DeterminazioneReddito_ImpresaOrdinaria;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Determinazione del reddito d'impresa ordinaria per il modello SC.
 */
public class DeterminazioneReddito_ImpresaOrdinaria_SC extends DeterminazioneReddito_ImpresaOrdinaria{

	/**
	 * Costruttore diretto
	 */
	public DeterminazioneReddito_ImpresaOrdinaria_SC(Trace d, ContenutoDocumento doc, boolean impresaSociale, 
													String codice_colonna_reddito_esente,
													String codice_colonna_quota_esclusa_degli_utili_distribuiti,
													String codice_colonna_applicazione_IAS_FRS) {
		// The column codes are assigned after super(), so they replace whatever values the base
		// constructor set. For example, "RS12" + "6" + "001" gives "RS126001".
		super(d, doc, impresaSociale, codice_colonna_reddito_esente, codice_colonna_quota_esclusa_degli_utili_distribuiti, codice_colonna_applicazione_IAS_FRS);
		
		//Parametrizzo i codici colonna.
		plusvalenze_complessive_col1 = "RS12" + "6" + "001"; //Plusvalenze complessive
		plusvalenze_complessive_col2 = "RS12" + "6" + "002"; //Plusvalenze complessive
		quota_plusvalenze_col1       = "RS12" + "7" + "001"; //Quota di plusvalenze
		quota_plusvalenze_col2       = "RS12" + "7" + "002"; //Quota di plusvalenze
		sopravvenienze_complessive   = "RS12" + "8" + "001"; //Sopravvenienze complessive
		quota_sopravvenienze         = "RS12" + "9" + "001"; //Quota delle sopravvenienze
		reddito_imprese_marittime    = "RJ0" + "15" + "001"; //Reddito da imprese marittime
		
		// SC subjects are always treated as società di capitali.
		partecipazione_societa_capitali = true;
	}

	/**
	 * Costruttore con indicazione dell'uso dei warning; i codici colonna sono quelli del modello SC.
	 */
	public DeterminazioneReddito_ImpresaOrdinaria_SC(Trace d, ContenutoDocumento doc,
													String plusvalenze_complessive_col1,
													String plusvalenze_complessive_col2,
													String quota_plusvalenze_col1,
													String quota_plusvalenze_col2,
													String sopravvenienze_complessive,
													String quota_sopravvenienze,
													String reddito_imprese_marittime,
													boolean partecipazione_societa_capitali,
													boolean usaWarning,
													boolean impresaSociale, String codice_colonna_reddito_esente, String codice_colonna_quota_esclusa_degli_utili_distribuiti, String codice_colonna_applicazione_IAS_FRS) {
		// Column codes and the partecipazione flag are set exactly as in the direct constructor.
		// Only usaWarning is taken from the caller.
		super(d, doc, impresaSociale, codice_colonna_reddito_esente, codice_colonna_quota_esclusa_degli_utili_distribuiti, codice_colonna_applicazione_IAS_FRS);
		
		//Parametrizzo i codici colonna.
		this.plusvalenze_complessive_col1       = "RS12" + "6" + "001"; //Plusvalenze complessive
		this.plusvalenze_complessive_col2       = "RS12" + "6" + "002"; //Plusvalenze complessive
		this.quota_plusvalenze_col1             = "RS12" + "7" + "001"; //Quota di plusvalenze
		this.quota_plusvalenze_col2             = "RS12" + "7" + "002"; //Quota di plusvalenze
		this.sopravvenienze_complessive         = "RS12" + "8" + "001"; //Sopravvenienze complessive
		this.quota_sopravvenienze               = "RS12" + "9" + "001"; //Quota delle sopravvenienze
		this.reddito_imprese_marittime          = "RJ0" + "15" + "001"; //Reddito da imprese marittime
		this.partecipazione_societa_capitali    = true;
		this.usaWarning = usaWarning;
	}
	
	
	/**
	 * The empty body means the base class forfettario check never runs for model SC.
	 */
	@Override
	protected void controlloRegimeForfetario(){
		
	}
	
	/**
	 * Controllo che gli interessi indeducibili siano corretti
	 */
	@Override
	protected void controlloInteressiIndeducibili(String mod){
		//RF015, interessi passivi indeducibili
		String codice = "RF015" + "001" + mod;
		long calcolato;
		// The minimum for RF015 is RF121 col.3 minus RF118 col.2, passed through
		// getValoreSePositivo. For example, 1000 - 400 = 600, so an RF015 of 500 raises 5023 as
		// CONFERMA with 600 as the expected value.
		calcolato = getValoreSePositivo(L("RF121" + "003" + mod) - L("RF118" + "002" + mod));
		if (L(codice) < calcolato)
			DIA(((InfRedditi) d.getInf()).CONFERMA, "5023", codice, S(codice), calcolato);
	}

	
	/**
	 * Liquida le sezioni del quadro RF di determinazione del reddito d'impresa.
	 */
	@Override
	protected void liquidaDeterminazioneRedditoImpresa(String modulo){
		// RF income is worked out by the SC-specific section, one module at a time.
		SezioneRF_RedditoImpresaSC sez = new SezioneRF_RedditoImpresaSC(d, doc, quadro, modulo);
		sez.liquida();
	}
}
