/*
 * Loads the fields of a P record into dati: first the six key components whose positions
 * ChiaveIsaSvc defines, then eight personal-data fields at fixed positions declared in Costanti.
 * Each field goes through aggiorna, so it is cut out by position, validated and stored only if
 * valid. Nothing is written to bundle.
 */
package it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.pqr;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.costanti.Costanti;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ChiaveIsaSvc;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ComponentePosizionaleRecord;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;

import java.util.Map;

public class SezionaRecordP extends SezionaRecordPosizionale {

	public SezionaRecordP(MapperPQR mapper) throws Exception {
		super(mapper);
	}

	@Override
	public void carica(String record, Chiave chiave, Map<String, Object> dati, Map<String, Object> bundle) throws Exception {

		// lavoro con la chiave
		ChiaveIsaSvc chiaveIsaSvc = new ChiaveIsaSvc();

		// Mappa dei modelli
		Map<String, Model> mappaTuttiModel = getMapper().getModelloIsa().getMappaTuttiModel();

		ComponentePosizionaleRecord compCfDic = chiaveIsaSvc.getComponentePosizionaleRecord(CodiceCampo.CHICFDIC.name());
		aggiorna(record, chiave, compCfDic, mappaTuttiModel, dati);
		ComponentePosizionaleRecord compCodAtt = chiaveIsaSvc.getComponentePosizionaleRecord(CodiceCampo.Y0100101.name());
		aggiorna(record, chiave, compCodAtt, mappaTuttiModel, dati);
		ComponentePosizionaleRecord compAnno = chiaveIsaSvc.getComponentePosizionaleRecord(CodiceCampo.CHIANNOM.name());
		aggiorna(record, chiave, compAnno, mappaTuttiModel, dati);
		// CHIPROGR is loaded into dati here, although DichiarativoPQR has no getter for it and the
		// key built in MapperPQR does not use it.
		ComponentePosizionaleRecord compProg = chiaveIsaSvc.getComponentePosizionaleRecord(CodiceCampo.CHIPROGR.name());
		aggiorna(record, chiave, compProg, mappaTuttiModel, dati);
		ComponentePosizionaleRecord compModDic = chiaveIsaSvc.getComponentePosizionaleRecord(CodiceCampo.CHIMODIC.name());
		aggiorna(record, chiave, compModDic, mappaTuttiModel, dati);
		ComponentePosizionaleRecord compCodMod = chiaveIsaSvc.getComponentePosizionaleRecord(CodiceCampo.CHICOMOD.name());
		aggiorna(record, chiave, compCodMod, mappaTuttiModel, dati);

		// campi anagrafici a posizione fissa
		aggiorna(record, chiave, Costanti.COMP_CF_CAF,		mappaTuttiModel, dati);
		aggiorna(record, chiave, Costanti.COMP_SPUT1,		mappaTuttiModel, dati);
		aggiorna(record, chiave, Costanti.COMP_SPUT2,		mappaTuttiModel, dati);
		aggiorna(record, chiave, Costanti.COMP_SPUT3,		mappaTuttiModel, dati);
		aggiorna(record, chiave, Costanti.COMP_SPUT4,		mappaTuttiModel, dati);
		aggiorna(record, chiave, Costanti.COMP_COGNOME,		mappaTuttiModel, dati);
		aggiorna(record, chiave, Costanti.COMP_NOME,		mappaTuttiModel, dati);
		aggiorna(record, chiave, Costanti.COMP_DENOM,		mappaTuttiModel, dati);
	}
}
