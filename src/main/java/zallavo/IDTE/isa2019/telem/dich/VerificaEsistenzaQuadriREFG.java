/*
 * Scans the return's records for type P records and marks in the given AreaColloquioIsa whether
 * any record's declaration model field, read through the record key, maps to section RE, RF or RG.
 * The other two flags and the error level are left untouched.
 */
package zallavo.IDTE.isa2019.telem.dich;

import it.zallavo.entrate.sco.modRedditi2020.ColloquioRedditi;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.dichiarazioni.QuadroContabileDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ChiaveIsaSvc;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.ChiaveRecord;

import java.util.Vector;

public class VerificaEsistenzaQuadriREFG {

	public void verificaContabileIsa(ColloquioRedditi AC_Redditi, AreaColloquioIsa areaColloquioIsa) throws Exception { 
		
		Vector<String> records = AC_Redditi.getRecords();
		
        // Reset first so a reused area object reflects only these records; without it, flags from
        // an earlier return would survive.
        areaColloquioIsa.setEsisteQuadroRE(false);
        areaColloquioIsa.setEsisteQuadroRF(false);
        areaColloquioIsa.setEsisteQuadroRG(false);

        for (int index = 0; index < records.size(); index++) {
			
			String record = records.get(index);
			
			if (record.startsWith(TipoRecord.TIPO_RECORD_P.getTipoRecord())) {
				try {
					ChiaveIsaSvc chiaveIsaSvc = new ChiaveIsaSvc();
					ChiaveRecord chiaveRecord = new ChiaveRecord(chiaveIsaSvc.getListaComponentePosizionaleRecord(), record);
					
					String modelloDichiarazione = chiaveRecord.getValore(CodiceCampo.CHIMODIC.name());
					ModelloDichiarazione modelloDichiarazioneWrapper = new ModelloDichiarazione(modelloDichiarazione);
					QuadroContabileDichiarazione quadroContabileDichiarazione = modelloDichiarazioneWrapper.getQuadroContabileDichiarazione();
					
					// Each matching record only ever sets a flag to true, so several P records can
					// mark several sections.
					switch (quadroContabileDichiarazione) {
					case QUADRO_RE:
						areaColloquioIsa.setEsisteQuadroRE(true);
						break;
					case QUADRO_RF:
						areaColloquioIsa.setEsisteQuadroRF(true);
						break;
					case QUADRO_RG:
						areaColloquioIsa.setEsisteQuadroRG(true);
						break;
					default:
						break;
					}

				} catch (Exception e) {
					// A failure reading a record's key or model skips that record silently. Flags
					// already set stay, and the scan goes on.
					continue;
				}
			}			
		}
    }
}
