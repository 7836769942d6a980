/*
 * Specialises the buildings section for this model: every constructor argument except file goes to
 * the parent constructor. The resources are then initialised from file, and twelve s_ settings are
 * each read under their own name. s_CedolareSecca is set to an empty string instead of being read.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori2025.SezioneFabbricati;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneFabbricatiSP extends SezioneFabbricati {

    public SezioneFabbricatiSP(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String file, String data_fine_periodo_imposta) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, data_fine_periodo_imposta);
		
		inizializzaRisorse(file);
		
		s_Rendita = leggiRisorse("s_Rendita");
        s_Utilizzo = leggiRisorse("s_Utilizzo");
        s_Giorni = leggiRisorse("s_Giorni");
        s_Percentuale = leggiRisorse("s_Percentuale");
        s_Immobili_storici = leggiRisorse("s_Immobili_storici");
        s_Canone = leggiRisorse("s_Canone");
        s_CasiPart = leggiRisorse("s_CasiPart");
        s_Continuazione = leggiRisorse("s_Continuazione");
        s_Imponibile = leggiRisorse("s_Imponibile");
        s_ImmobiliNonLocati = leggiRisorse("s_ImmobiliNonLocati");
        s_EsenzioneIMU = leggiRisorse("s_EsenzioneIMU");
        s_Cod_Comune = leggiRisorse("s_Cod_Comune");
        s_CedolareSecca = "";

	}//costruttore
    

    
    
}
