/*
 * Holds the values exchanged through the ColloquioRedditi interface as plain fields. A caller
 * fills them through the setters, and readers get them back through the getters, most of which
 * implement interface methods. No method computes, checks or converts anything, so each getter
 * returns exactly the last value set, or the initial 0, false or null. Activity codes, model,
 * regime and exclusion flags are kept in separate F and G pairs. Amounts are stored as long
 * without range checks, so negative values and any sign convention pass through unchanged.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;

import java.util.Vector;

/**
 * No constructor loads or validates data; an instance starts empty and is useful only after its
 * setters have run.
 */
public class AreaColloquioRedditi implements ColloquioRedditi  {

public AreaColloquioRedditi ( ) { super ( ); }

/**
 * Leaves every field, records included, at its initial value; records is filled only through
 * setRecords.
 */
public AreaColloquioRedditi (Vector<?> v_record) {
}
/**
 * Activity codes for the F and G sides; null until set and returned as given, so readers must
 * handle null.
 */
private String codAtt_F = null;
private String codAtt_G = null;
/**
 * Raw Vector with no element type, so readers must cast each element themselves.
 */
private Vector records = null;
private boolean flag_ConfermaErrori = false;
/**
 * Kept as an int code rather than a boolean; the class attaches no meaning to its values.
 */
private int flag_Forfetario = 0;
/**
 * Model and regime numbers are kept per side; each is 0 until its setter runs.
 */
private int modello_F = 0;
private int modello_G = 0;
private int regime_F = 0;
private int regime_G = 0;
/**
 * This and the amounts below are long values taken as given, with no rounding, overflow or sign
 * checks. 0 is both the starting value and a storable one, so a reader can't tell an unset amount
 * from a zero.
 */
private long  ricaviAggi_unico = 0;


private long    adeguamento_unico = 0;

private long    ricaviDich_unico = 0;
private long reddito_unico = 0;
private long reddito_unico_g90 = 0;
private long    superAmmor_unico_impr=0;
private long    superAmmor_unico_auton=0;

private long adeguamento_iva = 0;      
/**
 * The two booleans are independent: nothing here stops both from being true, or both false, at
 * once.
 */
private boolean cassaCompetenza = false;        
private boolean competenzaCassa = false;        
private boolean competenzaCassa_esistenze_unico = false;        

private long    compensi_unico = 0;      
private long    spese_unico = 0;      
private long    compensiTerzi_unico = 0;      
private long    altreSpese_unico = 0;



private long reddito_unico_prof = 0;
/**
 * Read and written through getFlag_Esclusione_F/G and setFlag_Esclusione_F/G, whose names omit
 * Studi.
 */
private int flag_Esclusione_Studi_F = 0;
private int flag_Esclusione_Studi_G = 0;
private boolean flag_NoContrImponibile_IVA  = false;
/**
 * These fields have no access modifier, so any class in this package can read or overwrite them
 * directly, bypassing the setters. The getters then return whatever was written last by either
 * route.
 */
long altri_prov_lordi = 0;
long plusvalenze_patr = 0;
long totale_comp = 0;
long ammort_spese_beni_non_sup = 0;
long ammort_spese_beni_non_sup_commi = 0;
long canoni_loc_fin_mobili = 0;
long canoni_loc_fin_mobili_commi = 0;
long canoni_loc_non_fin = 0;
long spese_immobili = 0;
long interessi_passivi = 0;
long consumi = 0;

long spese_alberghi_deduc = 0;
long spese_rappr_deduc = 0;
long spese_master_form_deduc = 0;
long minusval_pratrimoniali = 0;
long altre_spese_docum = 0;
long altre_spese_docum_irap = 0;
long altre_spese_docum_irap_dip = 0;
long altre_spese_docum_imu = 0;
long totale_spese = 0;




/**
 * Diagnostic trace handed to readers through getDiagnostico; null until setDiagnostico is called.
 */
private Trace d = null;
@Override
public String getCodAtt_F() {
	return codAtt_F;
}
@Override
public String getCodAtt_G() {
	return codAtt_G;
}
@Override
public int getFlag_Forfetario() {
	return flag_Forfetario;
}
@Override
public int getModello_F() {
	return modello_F;
}
@Override
public int getModello_G() {
	return modello_G;
}
@Override
public Vector getRecords() {
	return records;
}
@Override
public int getRegime_F() {
	return regime_F;
}
@Override
public int getRegime_G() {
	return regime_G;
}
@Override
public long getRicaviAggi_unico() {
	return ricaviAggi_unico;
}
@Override
public long getRicaviDich_unico() {
	return ricaviDich_unico;
}
@Override
public boolean isFlag_ConfermaErrori() {
	return flag_ConfermaErrori;
}
/**
 * Setters store the argument as given, null included, with no copying or validation.
 */
public void setCodAtt_F(String newCodAtt_F) {
	codAtt_F = newCodAtt_F;
}
public void setCodAtt_G(String newCodAtt_G) {
	codAtt_G = newCodAtt_G;
}

public void setFlag_ConfermaErrori(boolean newFlag_ConfermaErrori) {
	flag_ConfermaErrori = newFlag_ConfermaErrori;
}
public void setFlag_Forfetario(int newFlag_Forfetario) {
	flag_Forfetario = newFlag_Forfetario;
}
public void setModello_F(int newModello_F) {
	modello_F = newModello_F;
}
public void setModello_G(int newModello_G) {
	modello_G = newModello_G;
}

public void setRecords(Vector newRecords) {
	records = newRecords;
}
public void setRegime_F(int i) {
	regime_F = i;
}
public void setRegime_G(int i) {
	regime_G = i;
}
public void setRicaviAggi_unico(long newRicaviAggi_unico) {
	ricaviAggi_unico = newRicaviAggi_unico;
}
public void setRicaviDich_unico(long newRicaviDich_unico) {
	ricaviDich_unico = newRicaviDich_unico;
}
@Override
public long getEsistenze_unico() {
	return esistenze_unico;
}
/**
 * @param esistenze_unico
 *            The esistenze_unico to set.
 */
public void setEsistenze_unico(long esistenze_unico) {
	this.esistenze_unico = esistenze_unico;
}
/**
 * Declared after the accessors that use it; Java resolves fields regardless of their position in
 * the class body, and this initialiser runs before any constructor body.
 */
private long esistenze_unico = 0;
private long esistenzeUA_unico = 0;
private long rimanenze_unico = 0;
private long rimanenzeUA_unico = 0;
private long costi_unico = 0;
private long compensiAdeg_unico = 0;


public long getAdeguamento_iva() {
	return adeguamento_iva;
}
public void setAdeguamento_iva(long adeguamento_iva) {
	this.adeguamento_iva = adeguamento_iva;
}
@Override
public long getAdeguamento_unico() {
	return adeguamento_unico;
}
public void setAdeguamento_unico(long adeguamento_unico) {
	this.adeguamento_unico = adeguamento_unico;
}
@Override
public long getCompensiAdeg_unico() {
	return compensiAdeg_unico;
}
public void setCompensiAdeg_unico(long compensiAdeg_unico) {
	this.compensiAdeg_unico = compensiAdeg_unico;
}
@Override
public long getCosti_unico() {
	return costi_unico;
}
public void setCosti_unico(long costi_unico) {
	this.costi_unico = costi_unico;
}
@Override
public long getEsistenzeUA_unico() {
	return esistenzeUA_unico;
}
public void setEsistenzeUA_unico(long esistenzeUA_unico) {
	this.esistenzeUA_unico = esistenzeUA_unico;
}
@Override
public long getReddito_unico() {
	return reddito_unico;
}
@Override
public long getReddito_unico_prof() {
	return    reddito_unico_prof;
}

public long getReddito_unico_g90() {
	return reddito_unico_g90;
}

/**
 * Each reddito value (plain, _prof, _g90) lives in its own field; setting one leaves the others
 * untouched.
 */
public void setReddito_unico(long reddito_unico) {
	this.reddito_unico = reddito_unico;
}
public void setReddito_unico_prof(long m) {
	reddito_unico_prof = m;
}

public void setReddito_unico_g90(long reddito_unico_g90) {
	this.reddito_unico_g90 = reddito_unico_g90;
}
@Override
public long getRimanenze_unico() {
	return rimanenze_unico;
}
public void setRimanenze_unico(long rimanenze_unico) {
	this.rimanenze_unico = rimanenze_unico;
}
@Override
public long getRimanenzeUA_unico() {
	return rimanenzeUA_unico;
}
public void setRimanenzeUA_unico(long rimanenzeUA_unico) {
	this.rimanenzeUA_unico = rimanenzeUA_unico;
}
@Override
public long getAltreSpese_unico() {
	return altreSpese_unico;
}
public void setAltreSpese_unico(long altreSpese_unico) {
	this.altreSpese_unico = altreSpese_unico;
}
@Override
public long getCompensi_unico() {
	return compensi_unico;
}
public void setCompensi_unico(long compensi_unico) {
	this.compensi_unico = compensi_unico;
}
@Override
public long getCompensiTerzi_unico() {
	return compensiTerzi_unico;
}
public void setCompensiTerzi_unico(long compensiTerzi_unico) {
	this.compensiTerzi_unico = compensiTerzi_unico;
}
/**
 * superAmmor amounts are kept separately for the _impr and _auton variants; each getter returns
 * only its own field.
 */
@Override
public long getSuperAmmor_unico_impr() {
	return superAmmor_unico_impr;
}
public void setSuperAmmor_unico_impr(long i) {
	superAmmor_unico_impr = i;
}
@Override
public long getSuperAmmor_unico_auton() {
	return superAmmor_unico_auton;
}
public void setSuperAmmor_unico_auton(long i) {
	superAmmor_unico_auton = i;
}

@Override
public long getSpese_unico() {
	return spese_unico;
}
public void setSpese_unico(long spese_unico) {
	this.spese_unico = spese_unico;
}
@Override
public int getFlag_Esclusione_F()
	 {
	 return flag_Esclusione_Studi_F;
	 }
public void setFlag_Esclusione_F(int flag_studi_F)
	 {
	 flag_Esclusione_Studi_F = flag_studi_F;
	 }
@Override
public int getFlag_Esclusione_G()
	 {
	 return flag_Esclusione_Studi_G;
	 }
public void setFlag_Esclusione_G(int flag_studi_G)
	 {
	 flag_Esclusione_Studi_G = flag_studi_G;
	 }
@Override
public Trace getDiagnostico() {
	return d;
}
/**
 * Replaces the trace reference; caller and this object then share the same Trace instance.
 */
public void setDiagnostico(Trace d) {
	this.d = d;
}
/**
 * @return Returns the cassaCompetenza.
 */
@Override
public boolean getCassaCompetenza() {
	return cassaCompetenza;
}
/**
 * @param cassaCompetenza The cassaCompetenza to set.
 */
public void setCassaCompetenza(boolean cassaCompetenza) {
	this.cassaCompetenza = cassaCompetenza;
}
/**
 * @return Returns the competenzaCassa.
 */
@Override
public boolean getCompetenzaCassa() {
	return competenzaCassa;
}
/**
 * @param competenzaCassa The competenzaCassa to set.
 */
public void setCompetenzaCassa(boolean competenzaCassa) {
	this.competenzaCassa = competenzaCassa;
}

/**
 * Independent of the cassaCompetenza and competenzaCassa pair; setting one never updates the
 * others.
 */
public void setCompetenzaCassa_esistenze_unico(boolean competenzaCassa_esistenze_unico) {
	this.competenzaCassa_esistenze_unico = competenzaCassa_esistenze_unico;
}

@Override
public boolean getCompetenzaCassa_esistenze_unico() {
	return competenzaCassa_esistenze_unico;
}
@Override
public long getAltri_prov_lordi() {
	return altri_prov_lordi;
}
@Override
public long getPlusvalenze_patr() {
	return plusvalenze_patr;
}
/**
 * Returned as stored; not derived from altri_prov_lordi or plusvalenze_patr.
 */
@Override
public long getTotale_comp() {
	return totale_comp;
}
@Override
public long getAmmort_spese_beni_non_sup() {
	return ammort_spese_beni_non_sup;
}
@Override
public long getAmmort_spese_beni_non_sup_commi() {
	return ammort_spese_beni_non_sup_commi;
}
@Override
public long getCanoni_loc_fin_mobili() {
	return canoni_loc_fin_mobili;
}
@Override
public long getCanoni_loc_fin_mobili_commi() {
	return canoni_loc_fin_mobili_commi;
}
@Override
public long getCanoni_loc_non_fin() {
	return canoni_loc_non_fin;
}
@Override
public long getSpese_immobili() {
	return spese_immobili;
}
@Override
public long getInteressi_passivi() {
	return interessi_passivi;
}
@Override
public long getConsumi() {
	return consumi;
}
@Override
public long getSpese_alberghi_deduc() {
	return this.spese_alberghi_deduc;
}
@Override
public long getSpese_rappr_deduc() {
	return this.spese_rappr_deduc;
}
@Override
public long getSpese_master_form_deduc() {
	return this.spese_master_form_deduc;
}
@Override
public long getMinusval_pratrimoniali() {
	return this.minusval_pratrimoniali;
}
@Override
public long getAltre_spese_docum() {
	return this.altre_spese_docum;
}
@Override
public long getAltre_spese_docum_irap() {
	return this.altre_spese_docum_irap;
}
@Override
public long getAltre_spese_docum_irap_dip() {
	return this.altre_spese_docum_irap_dip;
}
@Override
public long getAltre_spese_docum_imu() {
	return this.altre_spese_docum_imu;
}
/**
 * Returns the stored total as set; it is not recomputed from the individual spesa fields. For
 * example, setting consumi to 100 after totale_spese was set to 500 leaves getTotale_spese at 500,
 * so keeping them consistent is the caller's job.
 */
@Override
public long getTotale_spese() {
	return this.totale_spese;
}
public void setAltri_prov_lordi(long i) {
	this.altri_prov_lordi = i;
}
public void setPlusvalenze_patr(long i) {
	this.plusvalenze_patr = i;
}
public void setTotale_comp(long i) {
	this.totale_comp = i;
}
public void setAmmort_spese_beni_non_sup(long i) {
	this.ammort_spese_beni_non_sup = i;
}
public void setAmmort_spese_beni_non_sup_commi(long i) {
	this.ammort_spese_beni_non_sup_commi = i;
}
public void setCanoni_loc_fin_mobili(long i) {
	this.canoni_loc_fin_mobili = i;
}
public void setCanoni_loc_fin_mobili_commi(long i) {
	this.canoni_loc_fin_mobili_commi = i;
}
public void setCanoni_loc_non_fin(long i) {
	this.canoni_loc_non_fin = i;
}
public void setSpese_immobili(long i) {
	this.spese_immobili = i;
}
public void setInteressi_passivi(long i) {
	this.interessi_passivi = i;
}
public void setConsumi(long i) {
	this.consumi = i;
}

public void setSpese_alberghi_deduc(long i) {
	this.spese_alberghi_deduc = i;
}
public void setSpese_rappr_deduc(long i) {
	this.spese_rappr_deduc = i;
}
public void setSpese_master_form_deduc(long i) {
	this.spese_master_form_deduc = i;
}
public void setMinusval_pratrimoniali(long i) {
	this.minusval_pratrimoniali = i;
}
public void setAltre_spese_docum(long i) {
	this.altre_spese_docum = i;
}
public void setAltre_spese_docum_irap(long i) {
	this.altre_spese_docum_irap = i;
}
public void setAltre_spese_docum_irap_dip(long i) {
	this.altre_spese_docum_irap_dip = i;
}
public void setAltre_spese_docum_imu(long i) {
	this.altre_spese_docum_imu = i;
}
public void setTotale_spese(long i) {
	this.totale_spese = i;
}

/**
 * Set by the 2021 models (ModelloRedditi21.impostaColloquioIsa): provisions of quadro RS, and
 * depreciation, provisions and third-party asset costs of quadro RG.
 */
private long accantonamenti_perdite = 0;
private long ammortamenti = 0;
private long ammortamenti_BeniStrumentali = 0;
private long accantonamenti_UtiliSpettanti = 0;
private long costo_godimento_beni_terzi = 0;
public void setAccantonamenti_perdite(long i) {
	this.accantonamenti_perdite = i;
}
public void setAmmortamenti(long i) {
	this.ammortamenti = i;
}
public void setAmmortamenti_BeniStrumentali(long i) {
	this.ammortamenti_BeniStrumentali = i;
}
public void setAccantonamenti_UtiliSpettanti(long i) {
	this.accantonamenti_UtiliSpettanti = i;
}
public void setCosto_godimento_beni_terzi(long i) {
	this.costo_godimento_beni_terzi = i;
}
}
