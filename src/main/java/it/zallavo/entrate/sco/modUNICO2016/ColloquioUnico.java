package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;

/**
 * Read-only view of the values gathered from the return for the checks; AreaColloquioUnico
 * implements it with plain setters on top.
 */
public interface ColloquioUnico
{

	/**
	 * Values that can be compared against getFlag_Forfetario(): 1 for section RE and 2 for section
	 * RG.
	 */
	byte RE_FORF = 1;
	byte RG_FORF = 2;

	/** 
	 * Restituisce l'attributo codAtt_F.
	 * @return java.lang.String
	 */
	abstract public java.lang.String getCodAtt_F();

	/** 
	 * Restituisce l'attributo codAtt_G.
	 * @return java.lang.String
	 */
	abstract public java.lang.String getCodAtt_G();

	/** 
	 * Vedi metodo getEsistenze_unico().
	 * @return long
	 */
	abstract public long getEsistenze_unico();

	/** 
	 * Vedi metodo getEsistenzeUA_unico().
	 * @return long
	 */
	abstract public long getEsistenzeUA_unico();

	/** 
	 * Vedi metodo getRimanenze_unico().
	 * @return long
	 */
	abstract public long getRimanenze_unico();

	/** 
	 * Vedi metodo getRimanenzeUA_unico().
	 * @return long
	 */
	abstract public long getRimanenzeUA_unico();

	/** 
	 * Vedi metodo getCompensi_unico().
	 * @return long
	 */
	abstract public long getCompensi_unico();

	/** 
	 * Vedi metodo getCompensiTerzi_unico().
	 * @return long
	 */
	abstract public long getCompensiTerzi_unico();

	/** 
	 * Vedi metodo getSpese_unico().
	 * @return long
	 */
	abstract public long getSpese_unico();

	/** 
	 * Vedi metodo getAltreSpese_unico().
	 * @return long
	 */
	abstract public long getAltreSpese_unico();

	/** 
	 * Vedi metodo getCosti_unico().
	 * @return long
	 */
	abstract public long getCosti_unico();

	/** 
	 * Vedi metodo getAdeguamento_iva().
	 * @return long
	 */
	abstract public long getAdeguamento_iva();

	/** 
	 * Vedi metodo getAdeguamento_unico().
	 * @return long
	 */
	abstract public long getAdeguamento_unico();

	/** 
	 * Vedi metodo getReddito_unico().
	 * @return long
	 */
	abstract public long getReddito_unico();

	/** 
	 * Vedi metodo getReddito_unico_prof().
	 * @return long
	 */
	abstract public long getReddito_unico_prof();

	/** 
	 * Vedi metodo getVolumeAffari_iva().
	 * @return long
	 */
	abstract public long getVolumeAffari_iva();

	/** 
	 * Vedi metodo getImponibili_iva().
	 * @return long
	 */
	abstract public long getImponibili_iva();

	/** 
	 * Restituisce l'attributo flag_Forfetario.
	 * @return int
	 */
	abstract public int getFlag_Forfetario();

	/** 
	 * Vedi metodo getCompensiAdeg_unico().
	 * @return long
	 */
	abstract public long getCompensiAdeg_unico();

	/** 
	 * Restituisce l'attributo modello_F.
	 * @return int
	 */
	abstract public int getModello_F();

	/** 
	 * Restituisce l'attributo modello_G.
	 * @return int
	 */
	abstract public int getModello_G();

	/** 
	 * Restituisce l'attributo records.
	 * @return java.util.Vector
	 */
	abstract public java.util.Vector<String> getRecords();

	/** 
	 * Vedi metodo getRegime_F().
	 * @return int
	 */
	abstract public int getRegime_F();

	/** 
	 * Vedi metodo getRegime_G().
	 * @return int
	 */
	abstract public int getRegime_G();

	/** 
	 * Vedi metodo getSuperAmmor_unico_impr().
	 * @return long
	 */
	abstract public long getSuperAmmor_unico_impr();

	/** 
	 * Vedi metodo getSuperAmmor_unico_auton().
	 * @return long
	 */
	abstract public long getSuperAmmor_unico_auton();

	/** 
	 * Restituisce l'attributo ricaviAggi_unico.
	 * @return long
	 */
	abstract public long getRicaviAggi_unico();

	/** 
	 * Restituisce l'attributo ricaviDich_unico.
	 * @return long
	 */
	abstract public long getRicaviDich_unico();

	/** 
	 * Restituisce l'attributo flag_BancheEPoste.
	 * @return boolean
	 */
	abstract public boolean isFlag_BancheEPoste();

	/** 
	 * Restituisce l'attributo flag_ConfermaErrori.
	 * @return boolean
	 */
	abstract public boolean isFlag_ConfermaErrori();

	/** 
	 * Restituisce l'attributo flag_NoContrImponibile_IVA.
	 * @return boolean
	 */
	abstract public boolean isFlag_NoContrImponibile_IVA();

	/** 
	 * Restituisce l'attributo iva.
	 * @return boolean
	 */
	abstract public boolean isIva();

	/** 
	 * Vedi metodo getFlag_Esclusione_Studi_F().
	 * @return int
	 */
	abstract public int getFlag_Esclusione_Studi_F();

	/** 
	 * Vedi metodo getFlag_Esclusione_Parametri_F().
	 * @return int
	 */
	abstract public int getFlag_Esclusione_Parametri_F();

	/** 
	 * Vedi metodo getFlag_Esclusione_Studi_G().
	 * @return int
	 */
	abstract public int getFlag_Esclusione_Studi_G();

	/** 
	 * Vedi metodo getFlag_Esclusione_Parametri_G().
	 * @return int
	 */
	abstract public int getFlag_Esclusione_Parametri_G();

	/** 
	 * Vedi metodo getFlag_Inapplicabilita_F().
	 * @return int
	 */
	abstract public int getFlag_Inapplicabilita_F();

	/** 
	 * Vedi metodo getFlag_Inapplicabilita_G().
	 * @return int
	 */
	abstract public int getFlag_Inapplicabilita_G();

	/** 
	 * Vedi metodo getDiagnostico().
	 * @return Trace
	 */
	abstract public Trace getDiagnostico();
}
