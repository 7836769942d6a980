/*
 * Adapts the inherited accounting-error section to this model by overriding only the
 * excluded-quadro check, while the constructor passes all its arguments unchanged to the parent.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.SezioneErroriContabili;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneErroriContabiliSC extends SezioneErroriContabili {

	public SezioneErroriContabiliSC( Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, String codiceModello )
	{
		super( d, doc, quadro, numMaxMod, primaRiga, codiceModello );
	}
	
	protected void controlloQuadriEsclusi( String codCampo )
	{		
		// Diagnostic when codCampo holds any of these quadro codes, checked in module 1 only.
		String[] valori = {"RM", "RK", "RO", "AC"};		
		// The severity passed is CONFERMA, not the BLOCCANTE_NO_BP level that most checks in these
		// sections use.
		controllaCampoDiversoDa( codCampo, "00000001", d.getInf().CONFERMA, valori );
	}	
}
