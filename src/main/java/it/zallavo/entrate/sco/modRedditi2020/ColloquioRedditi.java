/*
 * Read-only contract for the values passed between the income return checks. It declares only
 * getters, so code holding this type can read the data, while AreaColloquioRedditi fills it
 * through its own setters. The F and G pairs carry two parallel sets of activity code, model,
 * regime and exclusion flag.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;

import java.util.Vector;

public interface ColloquioRedditi  {
/**
 * Written with a leading zero, so these are octal literals; with digits below 8 their values are
 * still 1 and 2.
 */
byte RE_FORF = 01; 
byte RG_FORF = 02; 


public String getCodAtt_F();
public String getCodAtt_G();
public long getEsistenze_unico(); 
public long getEsistenzeUA_unico(); 
public long getRimanenze_unico(); 
public long getRimanenzeUA_unico(); 
public long getCompensi_unico(); 
public long getCompensiTerzi_unico(); 
public long getSpese_unico(); 
public long getAltreSpese_unico();
public long getCosti_unico(); 
public long getAdeguamento_unico();
public long getReddito_unico();
public long getReddito_unico_prof();
/**
 * An int code; compare it with RE_FORF or RG_FORF, whose byte values widen to int for the
 * comparison.
 */
public int getFlag_Forfetario();
public long getCompensiAdeg_unico();   
public int getModello_F();
public int getModello_G();
/**
 * Implementors may hold an unchecked raw Vector, so the String element type is not enforced.
 */
public Vector<String> getRecords();
public int getRegime_F();
public int getRegime_G();

public long getSuperAmmor_unico_impr();
public long getSuperAmmor_unico_auton();

public long getRicaviAggi_unico();
public long getRicaviDich_unico();



public boolean isFlag_ConfermaErrori();

public int getFlag_Esclusione_F();
public int getFlag_Esclusione_G();

/**
 * These three booleans are independent, so an implementation may report both cassaCompetenza and
 * competenzaCassa as true.
 */
public boolean getCassaCompetenza();
public boolean getCompetenzaCassa();
public boolean getCompetenzaCassa_esistenze_unico();

public long getAltri_prov_lordi();
public long getPlusvalenze_patr();
public long getTotale_comp();
public long getAmmort_spese_beni_non_sup();
public long getAmmort_spese_beni_non_sup_commi();
public long getCanoni_loc_fin_mobili();
public long getCanoni_loc_fin_mobili_commi();
public long getCanoni_loc_non_fin();
public long getSpese_immobili();
public long getInteressi_passivi();
public long getConsumi();
public long getSpese_alberghi_deduc();
public long getSpese_rappr_deduc();
public long getSpese_master_form_deduc();
public long getMinusval_pratrimoniali();
public long getAltre_spese_docum();
public long getAltre_spese_docum_irap();
public long getAltre_spese_docum_irap_dip();
public long getAltre_spese_docum_imu();
public long getTotale_spese();


/**
 * In AreaColloquioRedditi this returns null unless setDiagnostico was called first.
 */
public Trace getDiagnostico();
}
