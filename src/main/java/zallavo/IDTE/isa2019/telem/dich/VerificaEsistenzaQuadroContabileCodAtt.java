/*
 * Scans the return's records in order and reports true as soon as one P record both declares the
 * requested accounting quadro and carries an activity code found in the given list. For each P
 * record the key is parsed afresh. The quadro is derived from the declaration-model field, and the
 * activity code is read from its own key field.
 */
package zallavo.IDTE.isa2019.telem.dich;

import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.dichiarazioni.QuadroContabileDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ChiaveIsaSvc;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;

import java.util.List;
import java.util.Vector;

/**
 * Tells whether any P record has the given quadro together with one of the listed activity codes.
 */
public class VerificaEsistenzaQuadroContabileCodAtt {

	public boolean  verificaContabileIsa(ColloquioRedditi AC_Redditi, AreaColloquioIsa areaColloquioIsa, QuadroContabileDichiarazione quadroContabileDichiarazioneDaControllare, List<String> listaCodiciAttivita) throws Exception { 
		
		// This call sits outside the try, so an exception from getRecords reaches the caller.
		Vector<String> records = AC_Redditi.getRecords();
		
		boolean verificato = false;
		
        for (int index = 0; index < records.size(); index++) {
			
			String record = records.get(index);
			
			if (record.startsWith(TipoRecord.TIPO_RECORD_P.getTipoRecord())) {
				try {
					ChiaveIsaSvc chiaveIsaSvc = new ChiaveIsaSvc();
					ChiaveRecord chiaveRecord = new ChiaveRecord(chiaveIsaSvc.getListaComponentePosizionaleRecord(), record);
					
					String modelloDichiarazione = chiaveRecord.getValore(CodiceCampo.CHIMODIC.name());
					ModelloDichiarazione modelloDichiarazioneWrapper = new ModelloDichiarazione(modelloDichiarazione);
					QuadroContabileDichiarazione quadroContabileDichiarazione = modelloDichiarazioneWrapper.getQuadroContabileDichiarazione();
					
					// The list's contains uses exact string equality, so a code with different
					// padding or spacing does not match.
					String codiceAttivita = chiaveRecord.getValore(CodiceCampo.Y0100101.name());
					
					// A null activity list always gives false. The search stops at the first
					// match.
					if (quadroContabileDichiarazioneDaControllare.equals(quadroContabileDichiarazione) && (listaCodiciAttivita != null) && listaCodiciAttivita.contains(codiceAttivita)) {
						verificato = true;
						break;
					}
					
				} catch (Exception e) {
					// A record whose key or model cannot be parsed is skipped, so one malformed P
					// record neither stops the scan nor counts as a match.
					continue;
				}
			}			
		}
        
        return verificato;
    }
}
