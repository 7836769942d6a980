/*
 * Overrides controlloQuadriEsclusi so that the field codCampo, in module 00000001, is checked with
 * CONFERMA severity against RM, RK, RO and AC through controllaCampoDiversoDa; everything else is
 * inherited from SezioneErroriContabili.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.SezioneErroriContabili;

public class SezioneErroriContabiliSC  extends SezioneErroriContabili{

	public SezioneErroriContabiliSC( Trace d, ContenutoDocumento doc, 
									 String quadro, long numMaxMod,
									 int primaRiga, String codiceModello ){

			super( d, doc, quadro, numMaxMod, primaRiga, codiceModello );
	}

	protected void controlloQuadriEsclusi(String codCampo){
		String[] valori = "RM,RK,RO,AC".split(",");

		controllaCampoDiversoDa( codCampo,
								 "00000001" , // per tutti il rigo è lo stesso
								 d.getInf().CONFERMA,
								 valori
							   );
	}
}
