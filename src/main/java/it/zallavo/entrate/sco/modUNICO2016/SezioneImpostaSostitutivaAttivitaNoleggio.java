/*
 * Computes the substitute tax on rental activity in module 1: RQ070002 is set to 20% of RQ070001,
 * stored with inserisciCampo, then checked by controllaMoltiplicazione with severity
 * BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaAttivitaNoleggio extends Sezione {
	@Override
	protected void liquidaComponente() {
		controllaImpostaSostitutiva("RQ070002","RQ070001",20);

	}
	public SezioneImpostaSostitutivaAttivitaNoleggio(Trace d,ContenutoDocumento doc) {
		super(d,doc,"RQ");
	}
	private void controllaImpostaSostitutiva(String codiceCampo,String codiceCampoParam,int fattoreMoltiplicativo) {
		String codice;
		long calcolato;
		
		// Only module "00000001" is computed and checked here.
		codice = codiceCampo+"00000001";
		// The percentage is applied in floating point and then rounded, so 1234 at 20 gives 246.8,
		// which rounds to 247.
		calcolato = Math.round(D(codiceCampoParam+"00000001")*fattoreMoltiplicativo/100.0);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		
	}
	
}
