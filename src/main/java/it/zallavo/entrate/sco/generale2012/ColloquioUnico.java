package it.zallavo.entrate.sco.generale2012;

import java.util.Vector;

public abstract interface ColloquioUnico
{
	/**
	 * Values returned by getFlag_Forfetario. 0 means neither of these.
	 */
	public static final byte RE_FORF = 1;
	public static final byte RG_FORF = 2;
	public abstract String getCodAtt_F();
	public abstract String getCodAtt_G();
	public abstract long getEsistenze_unico();
	public abstract long getEsistenzeUA_unico();
	public abstract long getRimanenze_unico();
	public abstract long getRimanenzeUA_unico();
	public abstract long getCompensi_unico();
	public abstract long getCompensiTerzi_unico();
	public abstract long getSpese_unico();
	public abstract long getAltreSpese_unico();
	public abstract long getCosti_unico();
	public abstract long getAdeguamento_iva();
	public abstract long getAdeguamento_unico();
	public abstract long getReddito_unico();
	public abstract long getVolumeAffari_iva();
	public abstract long getImponibili_iva();
	public abstract int getFlag_Forfetario(); //(RE_FORF = 1, RG_FORF = 2, 0 = altrimenti)
	public abstract long getCompensiAdeg_unico();
	public abstract int getModello_F();
	public abstract int getModello_G();
	/**
	 * Contains the record A string followed by the record B string.
	 */
	public abstract Vector<String> getRecords(); // Vettore con Stringa di record A e Stringa di record B
	/**
	 * Possible values: 0 forfettario, 1 semplificato, 2 ordinario.
	 */
	public abstract int getRegime_F(); //(REGIME_FORFETARIO = 0, REGIME_SEMPLIFICATO = 1, REGIME_ORDINARIO = 2)
	public abstract int getRegime_G(); //(REGIME_FORFETARIO = 0, REGIME_SEMPLIFICATO = 1, REGIME_ORDINARIO = 2)
	public abstract long getRicaviAggi_unico();
	public abstract long getRicaviDich_unico();
	/**
	 * true means delayed payment, false means payment made at the same time.
	 */
	public abstract boolean isFlag_BancheEPoste(); //(TRUE = Ritardato Pagamento, FALSE = Pagamento Contestuale)
	public abstract boolean isFlag_ConfermaErrori(); //Si/No
	public abstract boolean isIva();
	/**
	 * The exclusion and inapplicability flags all use the same coding: 0 not set, 1 apply in any
	 * case, 2 do not apply in any case.
	 */
	public abstract int  getFlag_Esclusione_Studi_F(); //(0 = N.P., 1 = Applica in Ogni caso, 2 = Non Applica in Ogni Caso)
	public abstract int  getFlag_Esclusione_Parametri_F(); //(0 = N.P., 1 = Applica in Ogni caso, 2 = Non Applica in Ogni Caso)
	public abstract int  getFlag_Esclusione_Studi_G(); //(0 = N.P., 1 = Applica in Ogni caso, 2 = Non Applica in Ogni Caso)
	public abstract int  getFlag_Esclusione_Parametri_G(); //(0 = N.P., 1 = Applica in Ogni caso, 2 = Non Applica in Ogni Caso)
	public abstract int  getFlag_Inapplicabilita_F(); //(0 = N.P., 1 = Applica in Ogni caso, 2 = Non Applica in Ogni Caso)
	public abstract int  getFlag_Inapplicabilita_G(); //(0 = N.P., 1 = Applica in Ogni caso, 2 = Non Applica in Ogni Caso)
}
